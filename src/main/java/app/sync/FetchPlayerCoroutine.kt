package app.sync

import com.selterex.domain.model.player.details.PlayerDetailResponse
import kotlinx.coroutines.CoroutineScope
import logging.log
import logging.logTag

/** Fetches the player detail response; a failure is logged against the scope and yields null. */
internal class FetchPlayerCoroutine(
    val repository: PlayerDetailsRepository,
    val playerId: Int,
    val season: String?
) {
    /**
     * Every Throwable is caught, so this never throws, and null covers both failure and an empty
     * result.
     */
    suspend fun fetch(scope: CoroutineScope): PlayerDetailResponse? =
        try {
            repository.service.withRetries(2) { fetchPlayer(playerId, season) }
        } catch (e: Throwable) {
            // priority 6 is the error level
            log(6, null, e, logTag(scope))
            null
        }
}
