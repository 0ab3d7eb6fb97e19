/*
 * Implements the domain game repository on top of local game storage, a game web service and a
 * team lookup, and it announces changes through shared flows. Writes go through storeGames, which
 * saves on the storage's own dispatcher and then emits the refresh signal, so collectors of
 * refreshFlow and games see each completed save. Loading, updating, date queries and fetching are
 * handed to task objects or functions that receive this repository, and most of them run on the IO
 * dispatcher by default. Several internal properties expose the same storage, service and signal
 * under other names for those tasks.
 */
package app.sync

import app.core.AppInfo
import app.core.RefreshThrottle
import app.roster.remote.DraftPickStore
import app.remote.GameService
import app.storage.GameStorage
import com.selterex.domain.model.app.leagueIds
import com.selterex.domain.model.game.Game
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.time.LocalDate

class GameRepository(
    appInfo: AppInfo,
    private val networkClient: GameStorage,
    private val teamRepository: TeamRepository,
    private val httpService: GameService,
    private val draftPickStore: DraftPickStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : com.selterex.domain.repository.GameRepository {
    /**
     * Read once, at construction, from appInfo.
     */
    internal val leagueIds = appInfo.app.leagueIds

    internal val refreshThrottle = RefreshThrottle(4.seconds)
    private val refreshSignal = MutableSharedFlow<Unit>()
    val refreshFlow = refreshSignal.asSharedFlow()

    /**
     * This signal is separate from refreshSignal, and storeGames never emits it.
     */
    internal val updateSignal = MutableSharedFlow<Unit>()
    val updateFlow = updateSignal.asSharedFlow()

    // The game table under the names the game jobs use; the backend's game calls.
    internal val gameStore get() = networkClient
    internal val gameSource get() = networkClient
    internal val localSource get() = networkClient
    internal val api get() = httpService
    internal val ioDispatcher get() = dispatcher
    /**
     * Exposes the mutable signal itself, so tasks that hold the repository can emit the same
     * refresh that storeGames emits. games is the same read-only flow as refreshFlow.
     */
    internal val gamesChanged get() = refreshSignal
    val games get() = refreshFlow

    fun withTeamNames(request: List<Game>): List<Game> {
        // Keeps the order of the games, and an empty list gives an empty list.
        return request.map { resolveTeamNames(it) }
    }

    suspend fun storeGames(games: List<Game>) {
        withContext(networkClient.dispatcher) {
            networkClient.saveGames(games)
        }
        // Emitted only after the save returns, so a collector that reloads on the signal reads the
        // saved games. A save that throws skips the emit.
        refreshSignal.emit(Unit)
    }

    /**
     * Runs in the caller's context. refreshGameDetails is the variant that switches to the
     * dispatcher first.
     */
    suspend fun loadGame(gameId: Int, previousGame: Game? = null) = LoadGameCoroutine(this, gameId, previousGame).load()

    /**
     * updateGameTask builds the block that coroutineScope runs, so this call returns only after
     * any children launched by that block finish.
     */
    suspend fun updateGame(game: Game) = coroutineScope(updateGameTask(this, game))

    /** Saves [games] and deletes the games of [gameIdsToRemove], then signals [games]. */
    suspend fun updateGames(games: List<Game>?, gameIdsToRemove: List<Int>? = null) =
        withContext(dispatcher, applyPendingChangesTask(games?.let { ArrayList(it) }, gameIdsToRemove, this))

    /** The stored games of [date]. */
    suspend fun gamesOn(date: LocalDate) = withContext(dispatcher, gamesForDateTask(this, date))

    suspend fun fetchGames(leagueId: Int) = withContext(dispatcher) {
        FetchGameCoroutine(this@GameRepository, leagueId).fetch()
    }

    suspend fun refreshGameDetails(leagueId: Int, game: Game) = withContext(dispatcher) {
        // Reloads the game by its id and passes the game as the previous version.
        loadGame(game.id, game)
    }

    suspend fun fetchLeagueGames(leagueId: Int) = withContext(dispatcher) {
        fetchLeagueGamesBlock(leagueId)
    }

    /**
     * Only homeTeam and awayTeam are replaced, using whatever teamRepository returns for homeId
     * and awayId. All other fields are copied unchanged.
     */
    internal fun resolveTeamNames(game: Game): Game {
        return game.copy(
            homeTeam = teamRepository.getTeamById(game.homeId),
            awayTeam = teamRepository.getTeamById(game.awayId)
        )
    }

    /**
     * Uses the same save-then-signal path as storeGames.
     */
    override suspend fun save(games: List<Game>) = storeGames(games)

    override suspend fun removeAll() = clearGamesCache()
}
