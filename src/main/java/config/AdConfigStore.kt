/*
 * Gives the data layer's JsonSerializer the name AdConfigStore in the config package.
 */
package config

typealias AdConfigStore = com.selterex.data.serialization.JsonSerializer
