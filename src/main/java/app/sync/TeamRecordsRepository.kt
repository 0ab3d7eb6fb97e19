/*
 * Holds team records keyed by numeric team id and exposes them through a read-only StateFlow. A
 * refresh runs once at construction and again on each emission of the game repository's games
 * flow, both in the given scope. Each refresh is gated by a ten-second expiry tracker, fetches
 * records from the API, publishes the map and then writes its JSON to the disk cache. Any failure
 * clears the tracker mark so that the next trigger tries again.
 */
package app.sync

import app.api.StatsApi
import app.expiry.ExpiryTracker
import app.json.JsonCodec
import app.log.Logger
import app.storage.DiskCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * Team records repository.
 */
internal class TeamRecordsRepository(
    val api: StatsApi,
    gameRepository: GameRepository,
    val diskCache: DiskCache,
    val codec: JsonCodec,
    scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    val expiry = ExpiryTracker(10.seconds)

    val recordsState = MutableStateFlow<Map<Int, Any?>>(emptyMap())

    val records: StateFlow<Map<Int, Any?>> = recordsState.asStateFlow()

    init {
        // Refresh team records whenever games are updated
        gameRepository.games.onEach { refreshRecords() }.launchIn(scope)
        // Starts one refresh at construction, separate from the games collector above.
        scope.launch { refreshRecords() }
    }

    fun currentRecords(): Map<Int, Any?> = recordsState.value

    internal suspend fun refreshRecords() = coroutineScope {
        if (expiry.isValid("")) {
            return@coroutineScope
        }
        expiry.markUpdated("")
        try {
            // A null response returns without touching the state and leaves the update mark in
            // place.
            val fetched = api.fetchTeamRecords() ?: return@coroutineScope
            // Keys that do not parse become 0, so "12" becomes 12 and "abc" becomes 0, and if
            // several keys become 0 only the last value is kept.
            val updated = fetched.mapKeys { (key, _) -> key.toIntOrNull() ?: 0 }
            recordsState.value = updated
            val json = withContext(Dispatchers.IO) { codec.encodeTeamRecords(updated) }
            // A null encoding skips the disk write, but the in-memory state has already been
            // updated.
            if (json != null) {
                diskCache.write("team-records", json)
            }
        } catch (e: CancellationException) {
            // Cancellation also clears the mark and is rethrown so that it reaches the scope.
            expiry.remove("")
            throw e
        } catch (e: Throwable) {
            // Other errors are logged and not rethrown, so the games collector keeps running after
            // a failed refresh.
            Logger.log(4, "refreshRecords", e, Logger.tag(this@coroutineScope))
            // Forget the refresh time so the next attempt is not skipped.
            expiry.remove("")
        }
    }
}
