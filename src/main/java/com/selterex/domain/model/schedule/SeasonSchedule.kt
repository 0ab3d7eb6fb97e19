package com.selterex.domain.model.schedule

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.League
import com.selterex.domain.model.team.Team
import kotlinx.serialization.Serializable

/** A whole season of a league, as the bundled league data holds it. */
@Serializable
data class SeasonSchedule(
    val league: League,
    val conferences: List<Conference> = emptyList(),
    val divisions: List<Division> = emptyList(),
    val teams: List<Team> = emptyList(),
    val games: List<Game> = emptyList(),
)
