package table

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.GameStateHolder
import app.sync.GameRepository
import app.ui.table.HeaderRow
import app.ui.table.InfoRow
import app.ui.table.TableModel
import app.ui.table.TextRow
import com.selterex.database.dao.gamesForTeam
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isComplete
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The game screen's table page (variant 1 of the page factory, the odds tab): the season series
 * of the game's two teams from the stored games, each meeting's runs on this game's sides.
 */
class TableViewModel(
    val gameStore: GameStateHolder,
    val gameRepository: GameRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow<TableModel?>(null)
    val state = mutableState.asStateFlow()

    init {
        gameStore.gameState
            .filterNotNull()
            .distinctUntilChangedBy { Triple(it.id to it.status, it.homeScore to it.awayScore, it.awayTeam to it.homeTeam) }
            .mapNotNull { game ->
                try {
                    seriesTable(game, gameRepository.withTeamNames(gameRepository.gameStore.gamesForTeam(game.awayId)))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
            // A failed read leaves the page as it was.
            .catch { }
            .onEach { mutableState.value = it }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}

private val dateFormat = DateTimeFormatter.ofPattern("MMM d")

/** The finished meetings of [game]'s teams among [awayTeamGames], oldest first; a message when there are none. */
fun seriesTable(game: Game, awayTeamGames: List<Game>): TableModel {
    val meetings = awayTeamGames.filter { it.isComplete() && (it.homeId == game.homeId || it.awayId == game.homeId) }
    if (meetings.isEmpty()) return TableModel(listOf(InfoRow(R.string.series_none)))
    val header = HeaderRow(listOf(game.awayTeam?.shortName ?: game.awayId.toString(), "", game.homeTeam?.shortName ?: game.homeId.toString()))
    return TableModel(
        listOf(header) + meetings.sortedBy { it.start }.map { meeting ->
            // Runs on this game's sides, whoever was at home then.
            val awayRuns = if (meeting.awayId == game.awayId) meeting.awayScore else meeting.homeScore
            val homeRuns = if (meeting.homeId == game.homeId) meeting.homeScore else meeting.awayScore
            TextRow(awayRuns?.toString().orEmpty(), meeting.start.atZone(ZoneId.systemDefault()).format(dateFormat), homeRuns?.toString().orEmpty(), meeting.id)
        },
    )
}
