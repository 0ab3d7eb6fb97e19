package app.team

import app.home.SettingsViewModel
import app.home.TeamResources
import app.teams.TeamNameLines
import app.widget.WidgetUtils
import com.selterex.domain.model.team.Team

fun Team.getTeamNameLinesForConfig(appConfig: SettingsViewModel): TeamNameLines = app.teams.getTeamNameLinesForConfig(this, appConfig, false, false)

@Suppress("UNUSED_PARAMETER")
fun Team.getTeamLogoResourceForTheme(teamResources: TeamResources): Int? = null // this build ships no team logos
