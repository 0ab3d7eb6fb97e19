package com.selterex.domain.model.league

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.regularPeriods
import com.selterex.domain.model.team.Team
import kotlinx.serialization.Serializable

/**
 * A league's current season. [headshotUrl] is the template of player headshot links, with
 * "{playerId}" and "{teamId}" in it.
 */
@Serializable
data class League(
    val id: Int,
    val season: Int,
    val weeks: List<Week>? = null,
    val headshotUrl: String? = null,
) {
    companion object {
        fun isFootball(leagueId: Int): Boolean = AppLeague.fromId(leagueId).isFootball

        fun isBaseball(leagueId: Int): Boolean = AppLeague.fromId(leagueId).isBaseball

        fun isHockey(leagueId: Int): Boolean = AppLeague.fromId(leagueId).isHockey

        fun regularPeriods(leagueId: Int): Int = AppLeague.fromId(leagueId).regularPeriods
    }
}

/** Null without a template or a player id. */
fun League.parseHeadshotUrl(playerId: String?, team: Team?): String? {
    if (headshotUrl == null || playerId.isNullOrBlank()) return null
    return headshotUrl.replace("{playerId}", playerId).replace("{teamId}", team?.id?.toString().orEmpty())
}
