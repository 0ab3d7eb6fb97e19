package com.selterex.domain.response

import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Week
import kotlinx.serialization.Serializable

/** A league as the app update and the season schedule send it. */
@Serializable
data class LeagueResponse(
    val id: Int,
    val season: Int,
    val weeks: List<Week>? = null,
    val headshotUrl: String? = null,
)

val LeagueResponse.toLeague: League get() = League(id, season, weeks, headshotUrl)
