package app.chart

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di.AppComponent
import app.innings.halfLabelOrdinal
import app.sync.GameRepository
import com.selterex.app.ScoresApplication
import com.selterex.domain.model.game.plays.baseball.BaseballPlay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.PlayerDetailsRef

/** What the play-details sheet shows: the half-inning, the play, its outs and the score after it; [batter] opens the batter. */
data class ChartState(
    val inning: String,
    val event: String?,
    val description: String?,
    val outs: Int?,
    val score: String?,
    val batter: PlayerDetailsRef?,
)

/**
 * The play-details sheet (route "baseball-play-details/{gameId}/{playId}"): the play [playId] of the
 * game [gameId], found in the game's innings that the app component's game repository loads. The
 * game data carries no pitch chart, so the sheet shows the play as the game has it.
 */
class ChartViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    private val gameId: Int = checkNotNull(savedStateHandle.get<String>("gameId")).toInt()
    private val playId: String = checkNotNull(savedStateHandle.get<String>("playId"))
    private val gameRepository =
        ((application as ScoresApplication).appComponent.get() as AppComponent).gameRepository.get() as GameRepository

    private val mutableState = MutableStateFlow<ChartState?>(null)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val game = gameRepository.loadGame(gameId).getOrNull() ?: return@launch
            for (inning in game.plays?.innings.orEmpty()) {
                val play: BaseballPlay = inning.plays.orEmpty().firstOrNull { it.id == playId } ?: continue
                mutableState.value = ChartState(
                    inning.halfLabelOrdinal,
                    play.event,
                    play.description,
                    play.outs,
                    if (play.awayScore != null && play.homeScore != null) "${play.awayScore} - ${play.homeScore}" else null,
                    play.playerId?.let { id -> (play.teamId ?: inning.teamId)?.let { PlayerDetailsRef(id, it) } },
                )
                return@launch
            }
        }
    }
}
