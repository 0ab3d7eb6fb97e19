/*
 * Lets storage code use JsonSerializer under the name AdConfigStore.
 */
package storage

typealias AdConfigStore = com.selterex.data.serialization.JsonSerializer
