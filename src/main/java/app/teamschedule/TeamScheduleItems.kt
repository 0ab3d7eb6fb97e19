package app.teamschedule

import androidx.compose.ui.graphics.Color
import androidx.glance.appwidget.protobuf.Z_2
import app.home.AppConfig
import app.home.AppResources
import app.settings.refreshChannel
import com.selterex.domain.model.config.ChannelSetting
import core.showScores
import app.sync.TeamRepository
import app.widget.WidgetUtils
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCancelled
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.game.winningTeamId
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.config.showInGameList
import com.sports.schedules.scores.baseball.mlb.R
import core.TeamResources
import forecast.WeatherInfo
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import teams.TeamName
import app.ui.team.recordCache
import app.ui.team.recordsChanged

// The rows of the team schedule tab and the reads TeamScheduleViewModel makes of the app's services.

/** A row of the team schedule, keyed by [id] for the lazy list. */
interface ScheduleItem {
    val id: String
}

data class ScheduleUiState(
    val emptyMessageId: Int?,
    val isCalendar: Boolean,
    val items: ImmutableList<ScheduleItem> = persistentListOf(),
    /** The row to scroll to first. */
    val headerIndex: Int = 0,
)

data class SpacerItem(val height: Float, override val id: String) : ScheduleItem

/** A month's title in the calendar. */
data class HeaderItem(override val id: String, val title: String) : ScheduleItem

/** A season phase's title in the list. */
data class SectionItem(override val id: String, val title: String) : ScheduleItem

/** One calendar row of seven [days]. */
data class WeekItem(val days: ImmutableList<DayItem>, override val id: String) : ScheduleItem

data class DividerItem(override val id: String) : ScheduleItem

/** A football game's week, after the game of the team's current week. */
data class WeekLabelItem(val name: String) : ScheduleItem {
    override val id: String get() = "week-label-$name"
}

/** A calendar cell: blank outside the month, the day alone without games. */
data class DayItem(
    val day: Int? = null,
    val preseason: String? = null,
    val opponent: String? = null,
    /** The start time, TBD, or the double/triple header label. */
    val time: String? = null,
    val result: String? = null,
    val score: String? = null,
    val resultColor: Color? = null,
    val gameId: Int? = null,
    /** The games of a day with several. */
    val games: ImmutableList<GameRowItem> = persistentListOf(),
)

/** One of several games of a day: "vs Opponent, 7:05 PM". */
data class GameRowItem(val label: String, val gameId: Int)

/** The opponent as a list row shows it. */
data class TeamRecordInfo(
    val name: TeamName,
    val record: String?,
    val isFavorite: Boolean,
    val rank: String?,
    val seed: String?,
    val color: Color?,
)

/** A game's date, its result or start time, its alarm and its week. */
data class GameDisplay(val date: String, val status: String, val hasAlarm: Boolean, val week: String?)

data class BroadcastInfo(val tv: String?, val radio: String?, val weather: WeatherInfo?)

/** A game row of the list. */
data class GameItem(
    val gameId: Int,
    val isHome: Boolean,
    val isFinished: Boolean,
    val opponent: TeamRecordInfo,
    val display: GameDisplay,
    val broadcast: BroadcastInfo,
) : ScheduleItem {
    override val id: String get() = "game-$gameId"
}

internal val TeamResources.recordStore get() = recordCache

/** Signals each change of the team records. */
internal val TeamResources.teamsById: Flow<Unit> get() = recordsChanged

/** The current week of each team of a weekly league; baseball teams have none. */
internal val TeamRepository.currentWeeks: StateFlow<Map<Int, Week>> get() = noWeeks

private val noWeeks = kotlinx.coroutines.flow.MutableStateFlow<Map<Int, Week>>(emptyMap())

/** Signals each change of the stored games of the app's leagues. */
internal val app.sync.GameRepository.leagueIdsChanged: Flow<Unit> get() = games.map { }

internal fun AppResources.get(id: Int): String = getString(id)

internal fun AppResources.formatTime(date: Date): String = formatTime(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime())

internal suspend fun AppConfig.showTv(): Boolean = channelSetting().showInGameList

internal suspend fun AppConfig.showRadio(): Boolean = (refreshChannel() ?: ChannelSetting.GameScreen).showInGameList

/** Today's scores are hidden when the setting asks for it. */
internal fun AppConfig.hideScores(game: Game): Boolean = !showScores() && game.startDay == LocalDate.now()

/** The month key of the calendar's headers, e.g. "2026-04". */
internal fun WidgetUtils.formatMonth(month: LocalDate): String = "%d-%02d".format(month.year, month.monthValue)

internal fun TeamName.text(multiline: Boolean): String = format(multiline)

/** The team's score then the opponent's, e.g. "5-3". */
internal fun Z_2.Z(game: Game, teamId: Int): String {
    val home = game.homeId == teamId
    return "${(if (home) game.homeScore else game.awayScore) ?: 0}-${(if (home) game.awayScore else game.homeScore) ?: 0}"
}

/** The result letter of a finished game (W, L or T); hidden scores show Final. */
internal fun Z_2.f0(game: Game, teamId: Int, hideScores: Boolean): Int = when {
    hideScores -> R.string.game_status_final
    game.homeScore == game.awayScore -> R.string.game_result_tie
    game.winningTeamId == teamId -> R.string.game_result_win
    else -> R.string.game_result_loss
}

/** The status of a game that shows no score: cancelled, postponed, or final with hidden scores. */
internal fun Z_2.e0(game: Game, resources: AppResources, hideScores: Boolean): String = resources.get(
    when {
        game.isCancelled() -> R.string.game_status_cancelled
        !game.isCompleteOrForfeit -> R.string.game_status_postponed
        else -> R.string.game_status_final
    },
)

/** Whether the weather shows in Celsius: outside the US. */
internal fun Eb.o_2.I(context: android.content.Context): Boolean =
    context.resources.configuration.locales[0].country.let { it.isNotEmpty() && it != "US" && it != "LR" && it != "MM" }

/** A list row's date, result or start time, alarm and week. */
@Suppress("UNUSED_PARAMETER")
internal fun Eb.o_2.o(game: Game, teamId: Int, hasAlarm: Boolean, appConfig: AppConfig, week: Week?, resources: AppResources): GameDisplay {
    val hide = appConfig.hideScores(game)
    val status = when {
        game.isCompleteOrForfeit && !hide -> "${resources.get(Z_2.f0(game, teamId, false))} ${Z_2.Z(game, teamId)}"
        game.isCompleteOrForfeit || game.isCancelled() || game.status == com.selterex.domain.model.game.GameStatus.POSTPONED -> Z_2.e0(game, resources, hide)
        game.isTimeTBD() -> "TBD"
        else -> resources.formatTime(game.startDate)
    }
    return GameDisplay(resources.formatDate(game.startDay), status, hasAlarm, week?.name)
}
