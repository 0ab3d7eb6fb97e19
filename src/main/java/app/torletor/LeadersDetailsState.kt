package app.torletor

import androidx.annotation.StringRes
import app.bririro.LeadersRow
import app.home.AppConfig
import app.teams.TeamNameLines
import com.selterex.domain.model.config.LeadersFilter
import kotlinx.collections.immutable.ImmutableList

/** One stat's full list of leaders: the tab's [label], its rows, or the [error] message when nothing loaded. */
data class UiState(
    val label: String,
    val items: ImmutableList<LeadersRow>,
    val isPremium: Boolean,
    val shouldShowAds: Boolean,
    @StringRes val error: Int?,
) {
    fun withMessage(@StringRes message: Int) = copy(error = message)
}

/** Whether ads (and with them the players' headshots) show. */
suspend fun AppConfig.getShowAds(): Boolean = refreshAds()

/** The stat leaders' player/team type and division, as the settings keep them. */
suspend fun AppConfig.getLeadersFilter(): LeadersFilter = refreshLeaders()

/** The name as one text, empty when blank. */
fun TeamNameLines.render(span: Boolean): String = format(span).orEmpty()
