/*
 * Keeps a lineup state flow in step with the game store. Construction seeds the state with team
 * button labels and an empty table, then collects game emissions on the given dispatcher. Each
 * emission rebuilds the table for the side at teamIndex, with one LineupSectionBuilder per section
 * that has players. When the table has no rows, the rebuild also picks an empty-state message.
 */
package lineup

import app.home.AppResources
import app.home.GameStateHolder
import app.home.SettingsViewModel
import app.sync.LegendsRepository
import app.widget.WidgetUtils
import app.widget.getTeamNameLinesForConfig

import buttonbar.ButtonBarState
import common.columnWidth
import common.toImmutable
import legends.getLegend
import sides.TeamSide
import table.SectionTableBuilder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.response.LegendKey
import com.sports.schedules.scores.baseball.mlb.R

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LineupViewModel(
    val gameStore: GameStateHolder,
    val appConfig: SettingsViewModel,
    val resources: AppResources,
    val legendsRepository: LegendsRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    val legendKey = LegendKey("lu")

    /**
     * Index into TeamSide.entries, starting at Away. Every parseLineup call reads it to choose the
     * side's team and players.
     */
    var teamIndex = TeamSide.entries.indexOf(TeamSide.Away)

    /**
     * Button labels come from the game present at construction, so a side whose team is missing
     * gets an empty label. Away starts selected, matching teamIndex.
     */
    val lineupState = MutableStateFlow(
        LineupState(
            buttonBarState = ButtonBarState(
                TeamSide.entries.map { side ->
                    val team = when (side) {
                        TeamSide.Away -> gameStore.gameState.value?.awayTeam
                        TeamSide.Home -> gameStore.gameState.value?.homeTeam
                    }
                    team?.let { WidgetUtils.getTeamNameLinesForConfig(it, appConfig).asText(false) }.orEmpty()
                }.toImmutable(),
                TeamSide.entries.indexOf(TeamSide.Away),
                false,
                null,
            ),
            scrollableTableState = SectionTableBuilder(resources).build(),
            teamId = null,
            emptyState = null,
        ),
    )
    val lineupFlow = lineupState.asStateFlow()

    init {
        // flowOn runs the upstream onEach, and so parseLineup, on the dispatcher. launchIn stops
        // collection when viewModelScope is cancelled.
        gameStore.gameState
            .onEach(::parseLineup)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    suspend fun parseLineup(game: Game?) {
        // A null game leaves the current state untouched.
        game ?: return

        val preview = game.preview
        val lineupSections = preview?.lineup
        val appConfigSnapshot = appConfig.loadFlag()
        val columnWidths = columnWidth(30)
        val legend = legendsRepository.getLegend(game.leagueId, legendKey)
        val sectionBuilder = SectionTableBuilder(resources, appConfigSnapshot, columnWidth = columnWidths, legend = legend)

        // The selected side's Team is handed to each section builder for headshot URLs. Only its
        // id is stored in the state.
        val teamId = when (TeamSide.entries[teamIndex]) {
            TeamSide.Away -> game.awayTeam
            TeamSide.Home -> game.homeTeam
        }

        lineupSections?.forEachIndexed { index, section ->
            val playerData = when (TeamSide.entries[teamIndex]) {
                TeamSide.Away -> section.awayPlayers
                TeamSide.Home -> section.homePlayers
            }

            // Skipped sections still advance index. If section 0 has no players for this side, no
            // later section shows row numbers.
            if (!playerData.isNullOrEmpty()) {
                sectionBuilder.addSection(LineupSectionBuilder(sectionBuilder, index, section, playerData, teamId))
            }
        }

        // With no rows, the empty table replaces the previous one and the empty state is shown.
        val scrollableTableState = sectionBuilder.build()

        // copy keeps the button bar state unchanged.
        lineupState.value = lineupState.value.copy(
            scrollableTableState = scrollableTableState,
            teamId = teamId?.id,
            emptyState = if (scrollableTableState.rows.isEmpty()) {
                // The message uses the store's latest game rather than the argument. No game gives
                // empty_string, a started game gives game_lineup_unavailable, and otherwise
                // game_empty_lineup.
                val currentGame = gameStore.gameState.value
                when {
                    currentGame == null -> R.string.empty_string
                    currentGame.hasStarted -> R.string.game_lineup_unavailable
                    else -> R.string.game_empty_lineup
                }
            } else {
                null
            },
        )
    }
}
