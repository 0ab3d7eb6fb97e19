package app.sync

import app.roster.remote.PlayerRemoteSource as HttpService
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.player.details.PlayerDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The player screen's repository, ServiceHolder to its view model. */
typealias ServiceHolder = PlayerDetailsRepository

class PlayerDetailsRepository(
    val service: HttpService
) {
    /**
     * Always Dispatchers.IO; it is not a constructor parameter, so it cannot be replaced.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The player's details page; a failure, logged by FetchPlayerCoroutine, comes back as SelteRexApiException. */
    suspend fun fetchPlayerDetails(playerId: Int, season: String? = null): Result<PlayerDetailResponse> =
        withContext(dispatcher) { FetchPlayerCoroutine(this@PlayerDetailsRepository, playerId, season).fetch(this) }
            ?.let { Result.success(it) } ?: Result.failure(SelteRexApiException("Player $playerId not loaded"))
}
