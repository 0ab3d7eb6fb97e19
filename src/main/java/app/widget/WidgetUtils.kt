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
}
