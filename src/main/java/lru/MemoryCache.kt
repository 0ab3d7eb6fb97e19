/*
 * Exposes app.cache.MemoryCache under the lru package with the same key and value types.
 */
package lru

typealias MemoryCache<K, V> = app.cache.MemoryCache<K, V>
