package app.selrotro

import app.analytics.AnalyticsEvent
import app.format.TeamNameFormat
import app.home.AppConfig
import app.home.TeamResources
import app.shared.Helpers
import app.teams.TeamNameLines
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/** The pick screen's top bar: its subtitle, the loading flag and the header colour. */
data class PickUiState(val subtitle: String, val showLoading: Boolean, val lastUpdatedMillis: Long)

/** The pick as shown, null until it loads; [error] is the message of a failed load. */
data class DraftPickState(val uiState: DraftPickContent? = null, val error: String = "")

data class DraftPickContent(
    val team: String,
    val teamRecord: String?,
    val title: String,
    val tradedFrom: String?,
    val details: PickDetailsUi,
    val summary: String?,
    val lastUpdatedMillis: Long,
)

/** The player picked; [person] is blank before the pick is in. */
data class PickDetailsUi(
    val person: String,
    val position: String?,
    val school: String?,
    val pictureUrl: String?,
    val location: String?,
    val items: ImmutableList<InfoItem>,
)

/** One labelled fact about the player (YEAR, HEIGHT, WEIGHT). */
data class InfoItem(val label: String, val value: String)

/** Loads the pick again when the connection comes back. */
class ConnectivityCollector(private val viewModel: DraftPickViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(connected: Boolean) {
        if (connected && !viewModel.isPaused) viewModel.observeDraftPick()
    }
}

/** Counts the screen as seen, on each resume. */
class ResumeTask(private val viewModel: DraftPickViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.tracker.trackEvent(AnalyticsEvent.screenView, mapOf("screen" to "draft_pick"))
}

/** The backend sends no team colours, so no team has one of its own. */
@Suppress("UNUSED_PARAMETER")
fun Helpers.Companion.getTeamPrimaryColor(team: Team): Long? = null

@Suppress("UNUSED_PARAMETER")
fun Helpers.Companion.getTeamNameLines(team: Team, format: TeamNameFormat): TeamNameLines = TeamNameLines(team.primaryName)

/** The team's record ("10-5"), from the team or else the loaded records; null when none. */
@Suppress("UNUSED_PARAMETER")
fun Helpers.Companion.getTeamRecord(team: Team, teamResources: TeamResources, isDetails: Boolean): String? =
    (team.teamRecord ?: teamResources.teamRecordsRepository.currentRecords()[team.id] as? TeamRecord)
        ?.record?.takeIf { it.isNotBlank() }

fun Helpers.Companion.getTeamLabel(team: Team, appConfig: AppConfig): TeamNameLines =
    app.teams.getTeamNameLinesForConfig(team, appConfig, false, false)

/** The name as one text, empty when blank. */
fun TeamNameLines.text(span: Boolean): String = format(span).orEmpty()

/** Pictures of players show with the headshots setting. */
fun AppConfig.getAdsLoaded(): Boolean = isHeadshots()
