package app.sync

import app.roster.remote.DraftPickStore
import com.selterex.domain.response.RosterResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The team's roster call, for DraftPickStore.request. */
fun rosterRequest(api: DraftPickStore, teamId: Int): suspend () -> RosterResponse = { api.roster(teamId) }

/** The roster as stored JSON; null when it can't be written. */
fun resolveTeamKey(codec: AdConfigStore, response: RosterResponse) = codec.encode(response)

/** Reads the roster stored under [key] back, decoded by RosterDecoder on IO; null when none is stored or it can't be read. */
class RosterCacheLoader(private val repository: RosterRepository, private val key: String) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): RosterResponse? {
        val json = repository.store.load(key) ?: return null
        return withContext(Dispatchers.IO, RosterDecoder(repository.db, json, null) as suspend CoroutineScope.() -> RosterResponse?)
    }
}
