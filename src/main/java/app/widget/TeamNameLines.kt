package app.widget

import app.home.SettingsViewModel
import app.logos.LogoStyle
import com.selterex.domain.model.team.Team
import core.TeamResources

typealias TeamNameLines = app.teams.TeamNameLines

/** The full name (Classic) or the short name alone. */
fun WidgetUtils.getTeamNameLines(team: Team, style: LogoStyle): TeamNameLines = when (style) {
    LogoStyle.Classic -> TeamNameLines(team.primaryName)
    LogoStyle.Short -> TeamNameLines(team.shortName.ifBlank { team.primaryName })
}

/** The name as the settings show it: the short name when [short], cut to [maxLength]. */
@Suppress("UNUSED_PARAMETER")
fun WidgetUtils.getTeamNameLinesForConfig(
    team: Team,
    appConfig: SettingsViewModel,
    short: Boolean = false,
    multiline: Boolean = false,
): TeamNameLines =
    TeamNameLines(if (short) team.shortName.ifBlank { team.primaryName } else team.primaryName)

/** The short name cut to [maxLength] characters. */
fun WidgetUtils.getTeamShortNameTruncated(team: Team, maxLength: Int): String = team.shortName.ifBlank { team.primaryName }.take(maxLength)

/** The team's logo drawable; this build ships no team logos, so none. */
@Suppress("UNUSED_PARAMETER")
fun WidgetUtils.getTeamLogoResourceForTheme(team: Team, teamResources: TeamResources, dark: Boolean): Int? = null
