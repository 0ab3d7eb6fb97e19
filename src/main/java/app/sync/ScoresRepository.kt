/*
 * Holds a draft pick store, also exposed as draftApi, an IO dispatcher, a MemoryCache built with 8
 * and false, and the mutex CodecProvider requires.
 */
package app.sync

import app.roster.remote.DraftPickStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

class ScoresRepository(val api: DraftPickStore) : CodecProvider {
    val draftApi get() = api

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO


    val cache = MemoryCache(8, false)
    override val mutex: Mutex = Mutex()

}
