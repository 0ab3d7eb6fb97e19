package app.widget

import app.api.GameApi
import com.selterex.domain.model.team.Team
import core.TeamResources

object WidgetUtils {
    /** Runs [request] through [api], again up to [retries] times while it fails for want of a connection. */
    suspend fun <T> collectPage(api: GameApi, retries: Int, request: suspend () -> T): T = api.request(retries, request)

    // The app ships no team colours or logos: every team gets the same colours, and no logo.
    private const val TEAM_PRIMARY_COLOR = 0xFF1D428AL

    fun getTeamPrimaryColor(team: Team): Long = TEAM_PRIMARY_COLOR

    /** Null: no team has an accent of its own, so callers fall back to the league's. */
    fun getTeamAccent(team: Team): Long? = null

    /** Null: no team has a logo resource. */
    fun getTeamLogoResourceForTheme(team: Team, teamResources: TeamResources, isDark: Boolean): Int? = null

    /** In a header the team's full name, elsewhere its short name when the layout is narrow. */
    fun getTeamNameLinesForConfig(
        team: Team,
        appConfig: app.home.AppConfig,
        isWideLayout: Boolean,
        isHeader: Boolean,
        textSize: Int = 0,
    ): TeamNameLines = TeamNameLines(listOf(if (isHeader || isWideLayout || team.shortName.isBlank()) team.primaryName else team.shortName))

    /** Null: no team has a logo resource. */
    fun getTeamLogoResource(team: Team, teamResources: TeamResources): Long? = null

    fun getTeamColors(team: Team, style: app.team.LogoStyle): TeamColors = TeamColors(getTeamPrimaryColor(team))

    /** A team header's season label: the season of the team's league once it is loaded. */
    suspend fun loadTeamHeaderWithRetry(team: Team, isDarkMode: Boolean, tracker: app.logging.Tracker, onLoaded: (String) -> Unit) =
        onLoaded(com.selterex.domain.model.player.loadedLeagues[team.leagueId]?.season?.toString().orEmpty())
}

/** A team's colours; resolve picks the one for a dark or a light background. */
data class TeamColors(val color: Long) {
    fun resolve(isDark: Boolean): Long = color
}
