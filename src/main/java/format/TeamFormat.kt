package format

import app.home.AppConfig
import app.home.CheckEnabledAction
import app.teams.primaryColor as teamPrimaryColor
import androidx.compose.ui.graphics.Color
import com.selterex.domain.model.team.Team
import core.TeamResources
import teams.TeamName

/** The name the schedule rows show: the short name when [abbreviate] and the settings ask for no long names, else the full name. */
fun Team.displayName(appConfig: AppConfig, abbreviate: Boolean = true): TeamName =
    TeamName(if (abbreviate && !CheckEnabledAction(appConfig)) shortName.ifBlank { primaryName } else primaryName)

/** The team's colour; [dark] asks for the dark theme's, which the teams share. */
@Suppress("UNUSED_PARAMETER")
fun Team.primaryColor(teamResources: TeamResources, dark: Boolean): Color = teamPrimaryColor()

/** The short name cut to [length] letters. */
fun Team.shortName(length: Int): String = shortName.ifBlank { primaryName }.take(length)
