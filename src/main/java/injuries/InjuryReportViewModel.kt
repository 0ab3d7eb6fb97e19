package injuries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.GameStateHolder
import app.sync.ScheduleRepository
import app.sync.loadInjuries
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.response.InjuriesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.time.ZoneOffset

/** One team's injured players, as the injury report lists them. */
data class TeamInjuryList(val teamName: String, val injuries: List<InjuriesResponse.Injury>)

/** The game screen's injuries page (variant 6 of the page factory): the two teams' injuries of the game's week. */
@OptIn(ExperimentalCoroutinesApi::class)
class InjuryReportViewModel(
    val gameStore: GameStateHolder,
    val scheduleRepository: ScheduleRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow<List<TeamInjuryList>?>(null)
    val state = mutableState.asStateFlow()

    init {
        gameStore.gameState
            .filterNotNull()
            .filter { it.weekNumber != null }
            .distinctUntilChangedBy { Triple(it.weekId, it.awayId to it.awayTeam, it.homeId to it.homeTeam) }
            .flatMapLatest { game ->
                // The server answers by the week's number and phase.
                val week = ScheduleWeek(game.weekNumber!!, game.gameType, game.weekId.orEmpty(), game.start, game.start)
                scheduleRepository.loadInjuries(game.start.atZone(ZoneOffset.UTC).year, week).map { injuriesOf(game, it) }
                    .catch { }
            }
            // A failed load leaves the page as it was.
            .catch { }
            .onEach { mutableState.value = it }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}

/** The away team's then the home team's injuries from the week's [teams]. */
fun injuriesOf(game: Game, teams: List<InjuriesResponse.TeamInjuries>): List<TeamInjuryList> =
    listOf(game.awayId to game.awayTeam, game.homeId to game.homeTeam).map { (id, team) ->
        TeamInjuryList(team?.primaryName ?: id.toString(), teams.firstOrNull { it.teamId == id }?.injuries.orEmpty())
    }
