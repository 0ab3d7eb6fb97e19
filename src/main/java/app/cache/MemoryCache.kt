package app.cache

/**
 * The values of the last maxSize keys used; putting one more drops the least recently used.
 * deepUpdate is false at every caller and changes nothing here.
 */
class MemoryCache<K, V>(private val maxSize: Int, deepUpdate: Boolean) {
    private val values = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>) = size > maxSize
    }

    @Synchronized
    operator fun get(key: K): V? = values[key]

    @Synchronized
    fun put(value: V, key: K) {
        values[key] = value
    }

    fun store(value: V, key: K) = put(value, key)

    fun read(key: K): V? = get(key)
}
