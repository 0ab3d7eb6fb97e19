package app.widget

import app.home.SettingsViewModel
import app.logos.LogoStyle
import com.selterex.domain.model.team.Team
import core.TeamResources

/** A team's name in one or two lines: e.g. the city over the nickname. */
data class TeamNameLines(val first: String, val second: String?) {
    /** Both lines, on two lines when [multiline], else on one. */
    fun resolve(multiline: Boolean): String = if (second.isNullOrBlank()) first else if (multiline) "$first\n$second" else "$first $second"

    fun toText(multiline: Boolean): String = resolve(multiline)

    fun asText(multiline: Boolean): String = resolve(multiline)
}

/** The short name cut to [maxLength] characters. */
fun WidgetUtils.getTeamShortNameTruncated(team: Team, maxLength: Int): String = team.shortName.ifBlank { team.primaryName }.take(maxLength)

/** The full name (Classic) or the short name alone. */
fun WidgetUtils.getTeamNameLines(team: Team, style: LogoStyle): TeamNameLines = when (style) {
    LogoStyle.Classic -> TeamNameLines(team.primaryName, null)
    LogoStyle.Short -> TeamNameLines(team.shortName.ifBlank { team.primaryName }, null)
}

/** The name as the settings show it: the short name when [short], cut to [maxLength]. */
@Suppress("UNUSED_PARAMETER")
fun WidgetUtils.getTeamNameLinesForConfig(
    team: Team,
    appConfig: SettingsViewModel,
    short: Boolean = false,
    multiline: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
): TeamNameLines =
    TeamNameLines((if (short) team.shortName.ifBlank { team.primaryName } else team.primaryName).take(maxLength), null)

/** The team's logo drawable; this build ships no team logos, so none. */
@Suppress("UNUSED_PARAMETER")
fun WidgetUtils.getTeamLogoResourceForTheme(team: Team, teamResources: TeamResources, dark: Boolean): Int? = null
