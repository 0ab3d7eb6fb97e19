package app.widget

import app.api.GameApi
import app.display.LogoStyle
import app.home.SettingsViewModel
import app.home.TeamResources
import app.teams.TeamNameLines
import com.selterex.domain.model.team.Team

object WidgetUtils {
    /** Runs [request] through [api], again up to [retries] times while it fails for want of a connection. */
    suspend fun <T> collectPage(api: GameApi, retries: Int, request: suspend () -> T): T = api.request(retries, request)

    /** The team's name for the app's settings (the backend sends one full name). */
    @Suppress("UNUSED_PARAMETER")
    fun getTeamNameLinesForConfig(team: Team, appConfig: SettingsViewModel, isInfographic: Boolean, useLongName: Boolean, maxCharacters: Int) =
        TeamNameLines(team.primaryName)

    @Suppress("UNUSED_PARAMETER")
    fun getTeamNameLines(team: Team, style: LogoStyle) = TeamNameLines(team.primaryName)

    // The app ships no team colours: every team gets the same colours.
    private const val TEAM_PRIMARY_COLOR = 0xFF1D428AL

    fun getTeamPrimaryColor(team: Team): Long = TEAM_PRIMARY_COLOR

    /** Null: no team has an accent of its own, so callers fall back to the league's. */
    fun getTeamAccent(team: Team): Long? = null

    fun getTeamLogoResource(team: Team, teamResources: TeamResources): Long? = getTeamLogoResourceForTheme(team, teamResources, false)?.toLong()

    fun getTeamColors(team: Team, style: app.team.LogoStyle): TeamColors = TeamColors(getTeamPrimaryColor(team))

    /** A team header's season label: the season of the team's league once it is loaded. */
    suspend fun loadTeamHeaderWithRetry(team: Team, isDarkMode: Boolean, tracker: app.logging.Tracker, onLoaded: (String) -> Unit) =
        onLoaded(com.selterex.domain.model.player.loadedLeagues[team.leagueId]?.season?.toString().orEmpty())
}

/** A team's colours; resolve picks the one for a dark or a light background. */
data class TeamColors(val color: Long) {
    fun resolve(isDark: Boolean): Long = color
}
