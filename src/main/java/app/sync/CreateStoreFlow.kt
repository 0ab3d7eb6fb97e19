package app.sync

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.sync.withLock

typealias MemoryCache = app.cache.MemoryCache<Any, Any>
typealias ExpiringCache = app.cache.ExpiringCache<Any>
typealias AdApi = com.selterex.database.dao.CacheDao
typealias AdConfigStore = com.selterex.data.serialization.JsonSerializer

/**
 * One key's value: the memory copy, else the stored copy (then kept in memory); then, when there
 * is neither or shouldFetchFromNetwork says the key is stale, the network's answer as
 * processNetworkResponse maps it (null: nothing new), kept in memory and stored. A failed network
 * call fails the flow, after 3 retries on an IOException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R> createStoreFlow(
    source: LockProvider,
    memoryValue: T?,
    saveToMemory: (T) -> Any?,
    fetchFromCache: suspend () -> T?,
    saveToCache: suspend (T) -> Any?,
    shouldFetchFromNetwork: () -> Any?,
    fetchFromNetwork: suspend () -> Result<R>,
    processNetworkResponse: (R) -> Any?,
): Flow<T> = flow {
    val cached = memoryValue ?: source.mutex.withLock { fetchFromCache() }?.also { saveToMemory(it) }
    if (cached != null) emit(cached)
    if (cached == null || shouldFetchFromNetwork() == true) {
        val fresh = processNetworkResponse(fetchFromNetwork().getOrThrow()) as T? ?: return@flow
        saveToMemory(fresh)
        source.mutex.withLock { saveToCache(fresh) }
        emit(fresh)
    }
}.retry(3) { it is IOException }.flowOn(source.dispatcher)
