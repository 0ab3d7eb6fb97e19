/*
 * Turns the widget's game list into Glance lazy-list items, two per game. Each game row shows the
 * away line above the home line, then a status line. The status is chosen in a fixed order: final,
 * postponed, cancelled, current period, and then the local start time.
 */
package app.widget3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isCancelled
import com.selterex.domain.model.game.isComplete
import com.selterex.domain.model.team.Team
import com.sports.schedules.scores.baseball.mlb.R
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The games list: one row per game of [state], a spacer item after each; [extra] shows full team names. */
class WidgetListAction(private val state: LatestTeamUiState, private val extra: Boolean) : (LazyListScope) -> Unit {
    /**
     * Three games give six items: each game row followed by its WidgetItemLambda item.
     */
    override fun invoke(scope: LazyListScope) {
        state.items.forEach { game ->
            scope.item(game.id.toLong()) { GameRow(game, extra) }
            // This item is given no id, unlike the game row above it, which is keyed by the game's
            // id.
            scope.item { WidgetItemLambda(this, currentComposer, 0) }
        }
    }
}

@Composable
private fun GameRow(game: Game, fullNames: Boolean) {
    // This is the base style, which the status line copies with a variant colour and 12sp.
    val style = TextStyle(GlanceTheme.colors.onSurface, 14.sp)
    Column(GlanceModifier.fillMaxWidth()) {
        TeamLine(game.awayTeam, game.awayId, game.awayScore, game, fullNames)
        TeamLine(game.homeTeam, game.homeId, game.homeScore, game, fullNames)
        Text(status(game), style = style.copy(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp))
    }
}

@Composable
private fun TeamLine(team: Team?, teamId: Int, score: Int?, game: Game, fullNames: Boolean) {
    // If the team is missing, its numeric id is shown instead, so team 147 reads "147".
    val name = team?.let { if (fullNames) it.primaryName else it.shortName } ?: teamId.toString()
    // Scores show once the game has begun.
    val shown = if (game.hasStarted) score?.toString().orEmpty() else ""
    Row(GlanceModifier.fillMaxWidth()) {
        // defaultWeight makes the name take all the spare width, which pushes the score to the
        // row's end.
        Text(name, GlanceModifier.defaultWeight(), TextStyle(GlanceTheme.colors.onSurface, 14.sp, FontWeight.Medium))
        Text(shown, style = TextStyle(GlanceTheme.colors.onSurface, 14.sp, FontWeight.Bold))
    }
}

@Composable
private fun status(game: Game): String {
    val context = LocalContext.current
    // Order matters here: a complete game reads final even when it has a period, and postponed is
    // tested before cancelled. Anything else falls through to the start time, for example "7:05
    // PM" in the device's zone.
    return when {
        game.isComplete() -> context.getString(R.string.scores_widget_final)
        game.status == GameStatus.POSTPONED -> context.getString(R.string.scores_widget_postponed)
        game.isCancelled() -> context.getString(R.string.scores_widget_cancelled)
        // With period 7, the inning string's argument is filled with 7.
        game.period != null -> context.getString(R.string.scores_widget_inning, game.period)
        else -> game.start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a"))
    }
}
