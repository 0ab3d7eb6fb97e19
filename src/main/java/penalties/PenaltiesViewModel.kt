package penalties

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.GameStateHolder
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.plays.isPenalty
import com.selterex.domain.model.game.team
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import periods.periodName

/** A penalty of the game: its period and time, the team and what it was. */
data class PenaltyRow(val period: String, val time: String?, val teamName: String?, val description: String)

/** The game screen's penalties page (variant 7 of the page factory): the game's penalty plays in order. */
class PenaltiesViewModel(
    val gameStore: GameStateHolder,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow<List<PenaltyRow>>(emptyList())
    val state = mutableState.asStateFlow()

    init {
        gameStore.gameState
            .filterNotNull()
            .onEach { mutableState.value = penaltiesOf(it) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}

/** The plays of [game] that are penalties. */
fun penaltiesOf(game: Game): List<PenaltyRow> = game.plays?.plays.orEmpty().filter { it.isPenalty }.map { play ->
    PenaltyRow(
        periodName(game.appLeague, play.period, game.isPostSeason),
        play.time,
        game.team(play.teamId)?.shortName,
        play.description ?: play.event.orEmpty(),
    )
}
