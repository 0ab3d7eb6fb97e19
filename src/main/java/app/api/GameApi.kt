package app.api

import app.roster.remote.bodyOrThrow
import com.selterex.domain.response.GameDetailsResponse

/** The backend calls of the game-details cache. */
typealias GameApi = app.roster.remote.PlayerRemoteSource

/** The request for one game's details, which WidgetUtils.collectPage runs. */
class SeasonPageLoader(private val api: GameApi, private val gameId: Int) : suspend () -> GameDetailsResponse {
    override suspend fun invoke() = api.api.game(gameId).bodyOrThrow()
}
