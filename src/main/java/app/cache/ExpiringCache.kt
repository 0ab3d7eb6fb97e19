package app.cache

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration

/**
 * When each key was last fetched. A key never fetched, or fetched ttl or longer ago, is stale
 * (get gives true: fetch it again). Time is SystemClock.elapsedRealtime, so it runs on in sleep.
 */
class ExpiringCache<K : Any>(private val ttl: Duration) {
    private val fetchedAt = ConcurrentHashMap<K, Long>()

    fun get(key: K): Boolean =
        fetchedAt[key]?.let { SystemClock.elapsedRealtime() - it >= ttl.inWholeMilliseconds } ?: true

    /** Marks key fetched now. */
    fun put(key: K) {
        fetchedAt[key] = SystemClock.elapsedRealtime()
    }

    // The other names its callers use.
    fun isExpired(key: K) = get(key)
    fun shouldRefresh(key: K) = get(key)
    fun isValid(key: K) = !get(key)
    fun record(key: K) = put(key)
    fun markFetched(key: K) = put(key)
    fun markFresh(key: K) = put(key)
    fun markUpdated(key: K) = put(key)
    fun refresh(key: K) = put(key)
    fun touch(key: K) = put(key)

    /** Forgets key's mark, so it is stale again. */
    fun remove(key: K) {
        fetchedAt.remove(key)
    }
}
