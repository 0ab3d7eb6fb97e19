package com.selterex.domain.model.stats

import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.parseHeadshotUrl
import com.selterex.domain.model.player.Player
import com.selterex.domain.model.team.Team
import kotlinx.serialization.Serializable

/**
 * A player as box scores, lineups and rosters list him. battingOrder follows the box-score
 * convention: the spot times 100, plus one for each batter who came in for it (100, 101...).
 */
@Serializable
data class StatsPlayer(
    override val id: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val jersey: String? = null,
    override val position: String? = null,
    val hand: Hand? = null,
    val battingOrder: Int? = null,
) : Player

/** Whether he came in for a batter of the starting lineup. */
val StatsPlayer.substituteBatter: Boolean get() = battingOrder?.let { it % 100 != 0 } == true

fun StatsPlayer.headshotUrl(league: League?, team: Team?): String? = league?.parseHeadshotUrl(id, team)
