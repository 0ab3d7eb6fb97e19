package app.ui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.stats.StatValue
import app.table.SectionScrollState
import com.selterex.domain.model.game.Game
import kotlinx.collections.immutable.ImmutableList

/**
 * The box score: the Game tab's [items] (line score, team stats), a team tab's player table
 * ([scrollState]), the tabs, and the message shown when there is nothing.
 */
data class GameStatsUiState(
    val items: ImmutableList<Any>,
    val scrollState: M7.TableScrollState?,
    val teamId: Int?,
    @StringRes val teamError: Int?,
    val sectionScrollState: SectionScrollState,
    val hasLimitedCoverage: Boolean,
    @StringRes val emptyMessage: Int?,
)

/** A line-score cell: an inning's label or a team's runs, bold for the totals. */
data class StatsColumnLabel(val text: String, val isBold: Boolean = false)

/** The line score: the innings' labels and both teams' values. */
data class LinescoreSection(
    val labels: ImmutableList<StatsColumnLabel>,
    val homeValues: ImmutableList<StatsColumnLabel>,
    val awayValues: ImmutableList<StatsColumnLabel>,
)

data class TeamStatsSectionHeader(val id: String, val title: String, val homeTeamShortName: String, val awayTeamShortName: String)

data class TeamStatRow(val id: String, val label: String, val tooltip: String?, val homeValue: StatValue, val awayValue: StatValue)

/** The colours the box score marks rows with; [highlight] as a packed colour. */
data class BoxScoreColors(val highlight: Long)

class BoxScoreTheme(val colors: BoxScoreColors)

/** The pitchers of record are marked in amber. */
fun Y8.ThemeProvider.current(): BoxScoreTheme = BoxScoreTheme(BoxScoreColors(Color(0xFFFFE082).value.toLong()))

val GameStatsViewModel.theme: Y8.ThemeProvider get() = themeProvider

/** The game the box score shows now. */
fun GameStatsViewModel.getGame(): Game? = gameState.source.value
