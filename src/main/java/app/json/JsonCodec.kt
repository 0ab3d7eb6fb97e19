/*
 * Gives the data layer's JsonSerializer the name JsonCodec within app.json.
 */
package app.json

typealias JsonCodec = com.selterex.data.serialization.JsonSerializer
