package app.team

import app.home.SettingsViewModel
import app.home.TeamResources
import app.teams.TeamNameLines
import app.ui.FullTeamName
import app.widget.WidgetUtils
import app.widget.getTeamLogoResourceForTheme
import app.widget.getTeamShortNameTruncated as shortNameTruncated
import com.selterex.domain.model.team.Team

/** The names and logo a stat leaders or draft row shows for a team, all from [WidgetUtils]. */
@Suppress("UNUSED_PARAMETER")
fun Team.getTeamNameLines(format: FullTeamName): TeamNameLines = WidgetUtils.getTeamNameLines(this, app.display.LogoStyle.DEFAULT)

fun Team.getTeamShortNameTruncated(maxLength: Int): String? = WidgetUtils.shortNameTruncated(this, maxLength)

/** The team's logo drawable for the theme ([dark]), null without one. */
fun Team.getTeamRank(teamResources: TeamResources, dark: Boolean): Int? = WidgetUtils.getTeamLogoResourceForTheme(this, teamResources, dark)

fun Team.getTeamLogoResourceForTheme(teamResources: TeamResources): Int? = getTeamRank(teamResources, false)

fun Team.getTeamRecordFormatter(appConfig: SettingsViewModel, isPlayerStats: Boolean, isDetails: Boolean, maxLength: Int): TeamNameLines =
    WidgetUtils.getTeamNameLinesForConfig(this, appConfig, isPlayerStats, isDetails, maxLength)

fun Team.getTeamNameLinesForConfig(appConfig: SettingsViewModel): TeamNameLines = getTeamRecordFormatter(appConfig, false, false, 0)
