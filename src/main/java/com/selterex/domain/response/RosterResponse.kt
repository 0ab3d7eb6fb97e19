package com.selterex.domain.response

import com.selterex.domain.model.stats.StatsPlayer
import kotlinx.serialization.Serializable

/** A team's roster. */
@Serializable
data class RosterResponse(val players: List<StatsPlayer> = emptyList())
