package matchup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.GameStateHolder
import app.sync.TeamSeasonStats
import app.sync.TeamStatsRepository
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** One stat of the two teams: its label and each team's value with its league rank. */
data class MatchupRow(val label: String, val away: String?, val awayRank: Int?, val home: String?, val homeRank: Int?)

/** One group of team season stats, compared. */
data class MatchupSection(val name: String, val rows: List<MatchupRow>)

/** The matchup page: the game's two teams' season stats side by side. */
data class MatchupState(val awayName: String, val homeName: String, val sections: List<MatchupSection>)

/** The game screen's matchup page (variant 0 of the page factory), over the league's team season stats. */
@OptIn(ExperimentalCoroutinesApi::class)
class MatchupViewModel(
    val gameStore: GameStateHolder,
    val teamStatsRepository: TeamStatsRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow<MatchupState?>(null)
    val state = mutableState.asStateFlow()

    init {
        // Reloads only when the league or the teams change, not on every refresh of the game.
        gameStore.gameState
            .filterNotNull()
            .distinctUntilChangedBy { Triple(it.leagueId, it.awayId to it.awayTeam, it.homeId to it.homeTeam) }
            .flatMapLatest { game -> teamStatsRepository.loadTeamStats(game.leagueId, null).map { matchupOf(game, it) }.catch { } }
            // A failed load leaves the page as it was.
            .catch { }
            .onEach { mutableState.value = it }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}

/** The rows of [sections] for [game]'s two teams; a section neither team is in is left out. */
fun matchupOf(game: Game, sections: List<TeamSeasonStats>): MatchupState = MatchupState(
    awayName = game.awayTeam?.shortName ?: game.awayId.toString(),
    homeName = game.homeTeam?.shortName ?: game.homeId.toString(),
    sections = sections.mapNotNull { section ->
        val away = section.teamStats.firstOrNull { it.teamId == game.awayId }
        val home = section.teamStats.firstOrNull { it.teamId == game.homeId }
        if (away == null && home == null) return@mapNotNull null
        MatchupSection(
            section.name,
            section.headers.mapIndexed { index, header ->
                MatchupRow(
                    section.labels.getOrNull(index) ?: header,
                    away?.stats?.getOrNull(index), away?.ranks?.getOrNull(index),
                    home?.stats?.getOrNull(index), home?.ranks?.getOrNull(index),
                )
            },
        )
    },
)
