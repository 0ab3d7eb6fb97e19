package com.selterex.domain.model.game

import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.TeamGameStatSection
import kotlinx.serialization.Serializable

@Serializable
data class Boxscore(
    val linescore: List<LinescoreRow>? = null,
    val stats: List<TeamGameStatSection>? = null,
    val playerStats: List<PlayerGameStatSection>? = null,
)

/** One column of the line score: a period (or the total, in bold) with both teams' values. */
@Serializable
data class LinescoreRow(
    val label: String? = null,
    val values: LinescoreValues? = null,
    val isBold: Boolean = false,
)

@Serializable
data class LinescoreValues(val home: String? = null, val away: String? = null)
