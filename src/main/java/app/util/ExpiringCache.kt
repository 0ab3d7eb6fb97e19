/*
 * Exposes the cache, with values typed as Any, under app.util.
 */
package app.util

typealias ExpiringCache = app.cache.ExpiringCache<Any>
