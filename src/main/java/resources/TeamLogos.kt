package resources

import app.widget.WidgetUtils
import app.widget.getTeamLogoResourceForTheme
import com.selterex.domain.model.team.Team
import core.TeamResources

/** The team's logo drawable for the light theme. */
fun Team.getTeamLogoResource(teamResources: TeamResources): Int? = WidgetUtils.getTeamLogoResourceForTheme(this, teamResources, false)
