/*
 * Exposes app.cache.ExpiringCache here, both generic and Any-keyed.
 */
package app.expiry

typealias ExpiringCache<K> = app.cache.ExpiringCache<K>
typealias ExpiryTracker = app.cache.ExpiringCache<Any>
