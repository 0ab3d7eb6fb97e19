package teams

import com.selterex.domain.model.team.Team
import naming.TeamNameFormat

/** A team's name for a list, as [TeamNameFormat] gives it. */
object TeamNames {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun displayName(team: Team, format: TeamNameFormat, multiline: Boolean, withLocation: Boolean, defaults: Int): String =
        team.getTeamNameLines(format).format(multiline)
}
