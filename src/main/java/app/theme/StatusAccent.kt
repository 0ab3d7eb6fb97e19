package app.theme

import app.sync.TeamRepository
import com.selterex.domain.model.app.AppLeague

/** The league's colours, for a screen whose team isn't known (yet). */
object StatusAccent {
    private const val LEAGUE_COLOR = 0xFF002D72L

    @Suppress("UNUSED_PARAMETER")
    fun getTeamColor(league: AppLeague, teamRepository: TeamRepository): Long = LEAGUE_COLOR

    @Suppress("UNUSED_PARAMETER")
    fun getTeamBrush(league: AppLeague, teamRepository: TeamRepository): Long = LEAGUE_COLOR
}
