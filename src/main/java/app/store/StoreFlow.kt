package app.store

import app.cache.Loader
import app.shared.Helpers
import app.sync.ErrorLogger
import app.sync.LockProvider
import app.sync.MessageTracker
import com.selterex.domain.model.draft.DraftPick
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * One cached value for a screen: [initialValue] (the memory copy) at once, then the network's
 * answer from [fetchFunc], kept through [store] unless [isEmpty] says it holds nothing. A null
 * answer gives [emptyValue]. A failed fetch is handed to [logger] and [messageTracker] and ends
 * the flow, so what is on screen stays.
 */
fun <T : Any> createStoreFlow(
    repository: LockProvider,
    initialValue: T?,
    store: Loader,
    logger: ErrorLogger,
    messageTracker: MessageTracker,
    emptyValue: () -> T,
    fetchFunc: suspend () -> Result<T?>,
    isEmpty: (T) -> Boolean,
): Flow<T> = app.sync.createStoreFlow<T, T?>(
    source = repository,
    memoryValue = initialValue,
    saveToMemory = { if (!isEmpty(it)) store(it) },
    fetchFromCache = { null },
    saveToCache = {},
    shouldFetchFromNetwork = { true },
    fetchFromNetwork = fetchFunc,
    processNetworkResponse = { it ?: emptyValue() },
).catch {
    logger(it)
    messageTracker(it)
}

/** The picked player's name, null before the pick is in. */
fun getDraftPickDisplayName(pick: DraftPick): String? = Helpers.getDraftPickDisplayName(pick)
