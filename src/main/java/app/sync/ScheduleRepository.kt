package app.sync

import app.cache.ExpiringCache
import app.cache.MemoryCache
import app.roster.remote.ScheduleApi
import app.settings.AdApi
import app.settings.AdConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

/**
 * Repository for schedule data, backed by an in-memory cache and a separate
 * freshness tracker with a 5 minute TTL.
 */
class ScheduleRepository(
    val api: ScheduleApi,
    val store: AdApi,
    val db: AdConfigStore,
    val dataSource: LeagueRepository,
) : LockProvider {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Sized for 8 entries; an entry can remain here after its ttlCache key has expired.
     */
    val cache: MemoryCache<Any, Any> = MemoryCache(maxSize = 8, false)

    /**
     * Tracks freshness independently from what is in [cache].
     * Entries expire after 5 minutes.
     */
    val ttlCache: ExpiringCache<Any> = ExpiringCache(ttl = 5.minutes)

    /**
     * One mutex per repository instance, shared by all callers locking through LockProvider.
     */
    override val mutex: Mutex = Mutex()
}
