package app.sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

/** What a store flow runs on: its dispatcher and the lock around its stored copy. */
interface LockProvider {
    val dispatcher: CoroutineDispatcher
    val mutex: Mutex
}

typealias CodecProvider = LockProvider
typealias CachedRepository = LockProvider
typealias CachedSource = LockProvider
