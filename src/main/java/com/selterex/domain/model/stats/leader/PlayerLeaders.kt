package com.selterex.domain.model.stats.leader

import com.selterex.domain.model.player.Player
import kotlinx.serialization.Serializable

/** The league's stat leaders, one section per group of stats (batting, pitching...). */
@Serializable
data class PlayerLeaders(val sections: List<PlayerLeadersSection> = emptyList())

@Serializable
data class PlayerLeadersSection(val label: String, val stats: List<Stat> = emptyList()) {
    /** One stat and its leaders, best first; condition says who qualifies. */
    @Serializable
    data class Stat(
        val label: String,
        val abbreviation: String,
        val condition: String? = null,
        val players: List<PlayerLeader> = emptyList(),
    )
}

@Serializable
data class PlayerLeader(
    override val id: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val jersey: String? = null,
    override val position: String? = null,
    val teamId: Int,
    val rank: String,
    val stat: String,
) : Player
