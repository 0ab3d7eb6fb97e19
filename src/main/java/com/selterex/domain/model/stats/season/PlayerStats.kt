package com.selterex.domain.model.stats.season

import com.selterex.domain.model.stats.StatsPlayer
import kotlinx.serialization.Serializable

/** A team's player season stats: its roster, and per stat group a row for each player in it. */
@Serializable
data class PlayerStats(val roster: List<StatsPlayer>? = null, val sections: List<Section> = emptyList()) {
    @Serializable
    data class Section(val label: String, val headers: List<String> = emptyList(), val stats: List<Row> = emptyList())

    /** A roster player's values, one per header. */
    @Serializable
    data class Row(val playerId: String, val stats: List<String> = emptyList())
}
