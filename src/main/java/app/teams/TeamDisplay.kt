package app.teams

import androidx.compose.ui.graphics.Color
import app.home.AppConfig
import com.selterex.domain.model.team.Team
import com.sports.schedules.scores.baseball.mlb.R
import core.TeamResources

/** The colour of a team whose colours are not known. */
val DefaultTeamColor = Color(0xFF607D8B)

/**
 * The backend sends no team colours or logos: each team gets a colour pair of its own from its
 * id, and the placeholder logo.
 */
fun getTeamPrimaryColor(team: Team): Color = Color.hsv((team.id * 47 % 360).toFloat(), 0.65f, 0.55f)

fun getTeamSecondaryColor(team: Team): Color = Color.hsv(((team.id * 47 + 180) % 360).toFloat(), 0.45f, 0.85f)

@Suppress("UNUSED_PARAMETER")
fun getTeamLogoResource(team: Team, teamResources: TeamResources): Int = R.drawable.team_logo

/** A team's name: its full name when [full], else its short name (the full one when it has none). */
class TeamNameFormatter(private val team: Team, private val full: Boolean) : (Boolean) -> String {
    /** [twoLines] has no effect on a name of one part. */
    fun format(twoLines: Boolean): String =
        if (full || team.shortName.isEmpty()) team.primaryName else team.shortName

    override fun invoke(twoLines: Boolean): String = format(twoLines)
}

@Suppress("UNUSED_PARAMETER")
fun getTeamNameLinesForConfig(team: Team, config: AppConfig, abbreviated: Boolean, full: Boolean, maxLength: Int) =
    TeamNameFormatter(team, full)

fun Team.nameFormatter(config: AppConfig, abbreviated: Boolean, full: Boolean) =
    getTeamNameLinesForConfig(this, config, abbreviated, full, 0)

fun Team.primaryColor(): Color = getTeamPrimaryColor(this)

fun Team.secondaryColor(): Color = getTeamSecondaryColor(this)

fun Team.logoRes(teamResources: TeamResources): Int = getTeamLogoResource(this, teamResources)
