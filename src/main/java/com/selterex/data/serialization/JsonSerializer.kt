package com.selterex.data.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Turns the @Serializable domain classes into JSON text and back, by their Java class. A value
 * that can't be written or read gives null. A list is written with its element's class.
 */
@Suppress("UNCHECKED_CAST")
class JsonSerializer(val json: Json = Json { ignoreUnknownKeys = true }) {

    private fun <T> serializerOf(type: Class<T>): KSerializer<T> = json.serializersModule.serializer(type) as KSerializer<T>

    fun serialize(value: Any?, type: Class<*>): String? = runCatching {
        val serializer = serializerOf(type) as KSerializer<Any?>
        if (value is List<*>) json.encodeToString(ListSerializer(serializer), value)
        else json.encodeToString(serializer, value)
    }.getOrNull()

    fun <T> deserialize(json: String, type: Class<T>): T? =
        runCatching { this.json.decodeFromString(serializerOf(type), json) }.getOrNull()

    /** The same by the type the caller names (e.g. a List<String>). */
    inline fun <reified T> encode(value: T): String? = runCatching { json.encodeToString(value) }.getOrNull()

    inline fun <reified T> decode(text: String): T? = runCatching { json.decodeFromString<T>(text) }.getOrNull()
}
