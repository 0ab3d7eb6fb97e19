/*
 * Lets serialization code use JsonSerializer under the name AdConfigStore.
 */
package serialization

typealias AdConfigStore = com.selterex.data.serialization.JsonSerializer
