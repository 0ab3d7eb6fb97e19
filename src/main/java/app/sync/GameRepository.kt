package app.sync

import app.core.AppInfo
import app.core.RefreshThrottle
import app.roster.remote.SelroTroStore
import app.remote.GameService
import app.storage.GameStorage
import com.selterex.domain.model.app.leagueIds
import com.selterex.domain.model.game.Game
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class GameRepository(
    appInfo: AppInfo,
    private val networkClient: GameStorage,
    private val teamRepository: TeamRepository,
    private val httpService: GameService,
    private val selroTroStore: SelroTroStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val leagueIds = appInfo.app.leagueIds

    private val refreshThrottle = RefreshThrottle(4.seconds)
    private val refreshSignal = MutableSharedFlow<Unit>()
    val refreshFlow = refreshSignal.asSharedFlow()

    private val updateSignal = MutableSharedFlow<Unit>()
    val updateFlow = updateSignal.asSharedFlow()

    fun withTeamNames(games: List<Game>): List<Game> {
        return games.map { resolveTeamNames(it) }
    }

    suspend fun storeGames(games: List<Game>) {
        // Saving runs on the storage's own dispatcher, not this class's dispatcher.
        withContext(networkClient.dispatcher) {
            networkClient.saveGames(games)
        }
        // Emitted only after the save returns; a failed save emits nothing. With no buffer, this
        // suspends until current collectors take it, and is dropped if none are collecting.
        refreshSignal.emit(Unit)
    }

    suspend fun fetchGames(leagueId: Int) = withContext(dispatcher) {
        fetchGamesInLeague(httpService, leagueId)
    }

    suspend fun refreshGameDetails(leagueId: Int, game: Game) = withContext(dispatcher) {
        refreshGameDetailsBlock(httpService, leagueId, game)
    }

    suspend fun fetchLeagueGames(leagueId: Int) = withContext(dispatcher) {
        fetchLeagueGamesBlock(httpService, leagueId)
    }

    /**
     * Returns a copy with both names looked up by id; the input game is left unchanged.
     */
    private fun resolveTeamNames(game: Game): Game {
        return game.copy(
            homeTeam = teamRepository.getTeamById(game.homeId),
            awayTeam = teamRepository.getTeamById(game.awayId)
        )
    }
}
