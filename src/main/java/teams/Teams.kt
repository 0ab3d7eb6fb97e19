package teams

import app.widget.WidgetUtils
import app.widget.getTeamLogoResourceForTheme
import com.selterex.domain.model.team.Team
import core.TeamResources
import naming.TeamNameFormat

/** A team's name as [TeamNameFormat] gives it. */
data class TeamName(val name: String = "") {
    fun format(multiline: Boolean): String = name
}

fun Team.getTeamNameLines(format: TeamNameFormat): TeamName = TeamName(primaryName)

/** The short name cut to [length]. */
fun Team.abbreviation(length: Int): String = shortName.ifBlank { primaryName }.take(length)

/** The team's logo (a drawable) beside its name. */
fun Team.getTeamRank(teamResources: TeamResources, dark: Boolean): Int? = WidgetUtils.getTeamLogoResourceForTheme(this, teamResources, dark)
