package app.home

import app.sync.GameRepository
import app.sync.TeamRepository
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isInProgress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The game one game screen shows, shared by the screen and its pages: [refresh] loads game
 * [gameId] with its details from the server; a failed load keeps the last game and sets [error].
 */
class GameStateHolder(private val gameRepository: GameRepository, private val teamRepository: TeamRepository) {
    var gameId: Int = 0

    private val mutableGame = MutableStateFlow<Game?>(null)
    val game: StateFlow<Game?> = mutableGame.asStateFlow()

    // The same game under the names the pages read it by.
    val gameState: StateFlow<Game?> get() = game
    val gameFlow: StateFlow<Game?> get() = game
    val source: StateFlow<Game?> get() = game

    private val mutableError = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = mutableError.asStateFlow()

    val isGameLive: Boolean
        @JvmName("getIsGameLive") get() = game.value?.isInProgress == true

    fun isGameLive(): Boolean = isGameLive

    suspend fun refresh() {
        gameRepository.loadGame(gameId, game.value)
            .onSuccess { loaded ->
                mutableError.value = null
                if (loaded != null) mutableGame.value = loaded
            }
            .onFailure { mutableError.value = it }
    }

    /** Looks the game's team names up again each time the teams are stored: a game loaded before them has none. */
    suspend fun followTeams() {
        teamRepository.teamsState.collect { mutableGame.value?.let { mutableGame.value = gameRepository.resolveTeamNames(it) } }
    }
}
