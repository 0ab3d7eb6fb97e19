/*
 * Lets code refer to the data layer's JsonSerializer by the name JsonParser.
 */
package json

typealias JsonParser = com.selterex.data.serialization.JsonSerializer
