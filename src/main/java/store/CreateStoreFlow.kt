package store

import app.sync.LockProvider
import kotlinx.coroutines.flow.Flow

/** app.sync.createStoreFlow on the receiver, for a network call that throws rather than fails. */
fun <T : Any, R> LockProvider.createStoreFlow(
    memoryValue: T?,
    saveToMemory: (T) -> Any?,
    fetchFromCache: suspend () -> T?,
    saveToCache: suspend (T) -> Any?,
    shouldFetchFromNetwork: () -> Boolean,
    fetchFromNetwork: suspend () -> R,
    processNetworkResponse: (R) -> T?,
): Flow<T> = app.sync.createStoreFlow(
    this, memoryValue, saveToMemory, fetchFromCache, saveToCache, shouldFetchFromNetwork,
    { runCatching { fetchFromNetwork() } }, processNetworkResponse
)
