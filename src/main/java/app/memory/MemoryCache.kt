/*
 * Lets app.memory code name the app.cache memory cache type directly.
 */
package app.memory

typealias MemoryCache<K, V> = app.cache.MemoryCache<K, V>
