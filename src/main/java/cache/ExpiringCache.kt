package cache

typealias ExpiringCache = app.cache.ExpiringCache<Any>
