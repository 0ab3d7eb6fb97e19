/*
 * Renders one piece of composable content selected by mode, casting owner to whatever that branch
 * draws from. Only mode 11 reads the two invoke parameters. Most branches emit Compose Material
 * content such as option text, rows, a snackbar host, a centred title or a team-details column.
 * Modes 8 and 9 use Glance widget composables instead of Compose UI ones. Mode 11 draws nothing;
 * it builds an Amount from p0 and p1 and passes it to the owner callback. An owner of the wrong
 * type for the chosen mode throws ClassCastException during composition.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import app.actions.DetailsAction
import app.alarms.AlarmOption
import app.events.EventRow
import app.favorites.ScreenEvent
import app.favorites.ScreenEventAlt
import app.header.DetailsHeader
import app.purchase.Amount
import app.purchase.Divider2
import app.rows.EventAltRow
import app.rows.TeamSelectorRow
import app.schedule.TeamScheduleItem
import app.stats.StatLeaderFilter
import app.teamdetails.TeamDetailsState
import app.teams.TeamSelector
import app.theme.LocalAppColors
import app.ui.OptionText
import app.widget.RunnerState
import app.widget.TeamLogoHolder
import com.sports.schedules.scores.baseball.mlb.R
import unnamed.SnackbarLambdas

/**
 * Draws one of several pieces of UI content, chosen by [mode], for [owner].
 */
class ComposeContent(
    val owner: Any?,
    val mode: Int
) {

    /**
     * mode is fixed for each instance, so every recomposition of the same instance takes the same
     * branch. Only owner's state and the parameters can vary.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    operator fun invoke(p0: Any?, p1: Any?) {
        // Modes 0 to 12 have their own branches. Any other mode treats owner as a Divider2 and
        // draws a spacer of its spacerHeight.
        when (mode) {
            0 -> {
                val option = owner as SettingsOption
                OptionText(option.title)
            }
            // The row modes 1 to 3 each pass a fixed icon size (25, 28 and 20 dp) and true to
            // their row composables.
            1 -> {
                val event = owner as ScreenEvent
                EventRow.Item(Modifier.size(25.dp), event, true)
            }
            2 -> {
                val team = owner as TeamSelector
                TeamSelectorRow.Item(team, Modifier.size(28.dp), true)
            }
            3 -> {
                val event = owner as ScreenEventAlt
                EventAltRow.Item(Modifier.size(20.dp), event, true)
            }
            4 -> {
                val item = owner as TeamScheduleItem
                OptionText(item.title)
            }
            5 -> {
                SnackbarHost(
                    hostState = owner as SnackbarHostState,
                    snackbar = SnackbarLambdas.snackbar
                )
            }
            6 -> {
                val filter = owner as StatLeaderFilter
                // This when has no else and is exhaustive over All, FBS and FCS, so any new filter
                // value needs a string resource here before the code compiles.
                val title = when (filter) {
                    StatLeaderFilter.All -> R.string.stat_leaders_filter_all
                    StatLeaderFilter.FBS -> R.string.stat_leaders_filter_fbs
                    StatLeaderFilter.FCS -> R.string.stat_leaders_filter_fcs
                }
                OptionText(stringResource(title))
            }
            7 -> {
                // Here owner is a string resource id, not the text itself, and it is resolved with
                // stringResource.
                val titleRes = owner as Int
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.texts.primary,
                    textAlign = TextAlign.Center
                )
            }
            8 -> {
                val holder = owner as TeamLogoHolder
                // Uses Glance Text, GlanceModifier and GlanceTheme colours, with 8 dp of start
                // padding and a 14.5 sp medium-weight title.
                androidx.glance.text.Text(
                    text = holder.title,
                    modifier = GlanceModifier.padding(start = 8.dp),
                    style = androidx.glance.text.TextStyle(
                        color = GlanceTheme.colors.s,
                        fontSize = 14.5.sp,
                        fontWeight = androidx.glance.text.FontWeight.Medium
                    )
                )
            }
            9 -> {
                // Draws the field first, then one overlay image for each occupied base.
                val modifier = GlanceModifier
                    .width(27.27.dp)
                    .height(20.dp)
                // The field image and every base image share the same modifier, so each overlay is
                // drawn at the field's 27.27 by 20 dp size.
                Image(
                    provider = ImageProvider(R.drawable.baseball_field),
                    contentDescription = "baseball field",
                    modifier = modifier
                )
                val state = owner as RunnerState
                // Each base is checked on its own, so zero to three tinted overlays appear, one
                // for each true flag.
                if (state.onFirst) {
                    Image(
                        provider = ImageProvider(R.drawable.baseball_base_1),
                        contentDescription = "Runner on first",
                        modifier = modifier,
                        colorFilter = ColorFilter.tint(GlanceTheme.colors.m)
                    )
                }

                if (state.onSecond) {
                    Image(
                        provider = ImageProvider(R.drawable.baseball_base_2),
                        contentDescription = "Runner on second",
                        modifier = modifier,
                        colorFilter = ColorFilter.tint(GlanceTheme.colors.m)
                    )
                }

                if (state.onThird) {
                    Image(
                        provider = ImageProvider(R.drawable.baseball_base_3),
                        contentDescription = "Runner on third",
                        modifier = modifier,
                        colorFilter = ColorFilter.tint(GlanceTheme.colors.m)
                    )
                }
            }
            10 -> {
                Column(
                    modifier = Modifier.background(
                        color = LocalAppColors.current.backgrounds.primary,
                        shape = RectangleShape
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header's width comes from the configuration's screen width in dp, not
                    // from the column's measured width.
                    val headerModifier = Modifier
                        .wrapContentHeight()
                        .width(LocalConfiguration.current.screenWidthDp.dp)
                    val details = owner as TeamDetailsState
                    // remember keeps the same DetailsAction objects across recompositions, so the
                    // header receives stable callback instances instead of new ones on every pass.
                    val onBackClick = remember { DetailsAction(7) }
                    val onTeamClick = remember { DetailsAction(8) }
                    DetailsHeader.Draw(
                        modifier = headerModifier,
                        state = details.headerState,
                        onBackClick = onBackClick,
                        onTeamClick = onTeamClick
                    )
                    val footer = details.footerInfo
                    // The footer row is drawn only when footerInfo is non-null. Otherwise the
                    // header is followed directly by the text line.
                    if (footer != null) {
                        TeamSelectorRow.Footer(Modifier.height(30.dp), footer)
                    }
                    Text(
                        text = "selterex.example",
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                            .fillMaxWidth(),
                        color = LocalAppColors.current.texts.secondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.d,
                        textAlign = TextAlign.Center
                    )
                }
            }
            11 -> {
                // p0 may be any Number and is converted to Float, and p1 must be a String. For
                // example, p0 = 4 and p1 = "USD" give Amount(4.0f, "USD").
                val currency = p1 as String
                (owner as (Amount) -> Unit).invoke(Amount((p0 as Number).toFloat(), currency))
            }
            12 -> {
                val option = owner as AlarmOption
                // The label is built from the current context's Resources each time this branch
                // composes.
                OptionText(option.label(LocalContext.current.resources))
            }
            else -> {
                Spacer(Modifier.height((owner as Divider2).spacerHeight))
            }
        }
    }
}
