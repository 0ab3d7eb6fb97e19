/*
 * Draws the widget's body. A full-size column, filled with the theme's widget background, shows a
 * bold title and then hands the list of games to WidgetContentLambda with kind 1.
 */
package app.widget3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selterex.domain.model.theme.Theme
import com.sports.schedules.scores.baseball.mlb.R
import X.compose

/** The widget inside its theme: a title over the list of [team]'s games (WidgetContentLambda kind 1). */
class WidgetThemeContent(
    private val theme: Theme,
    private val team: LatestTeamUiState,
    private val extra: Boolean,
    private val widget: ScoresWidget,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // The background comes before the padding, so it fills the whole widget while the content
        // is inset by 8dp.
        Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).padding(8.dp)) {
            Text(
                widget.context.getString(R.string.scores_widget_title),
                GlanceModifier.padding(bottom = 4.dp),
                TextStyle(GlanceTheme.colors.primary, 14.sp, FontWeight.Bold),
            )
            // This passes the extra flag and the UI state on, so the inner content can build the
            // list from them.
            WidgetContentLambda(extra, 1, team).invoke(currentComposer, 0)
        }
    }
}
