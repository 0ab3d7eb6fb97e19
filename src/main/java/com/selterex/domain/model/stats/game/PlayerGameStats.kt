package com.selterex.domain.model.stats.game

import com.selterex.domain.model.stats.StatsPlayer
import kotlinx.serialization.Serializable

/** A table of a box score or lineup: its column [headers] and each team's rows. */
@Serializable
data class PlayerGameStatSection(
    val label: String = "",
    val headers: List<String> = emptyList(),
    val homePlayers: List<PlayerGameStats>? = null,
    val awayPlayers: List<PlayerGameStats>? = null,
)

/** One player's row: his [stats] in the order of the section's headers. */
@Serializable
data class PlayerGameStats(val player: StatsPlayer, val stats: List<String> = emptyList())

@Serializable
data class TeamGameStatSection(val label: String = "", val stats: List<TeamGameStat> = emptyList())

/** A team stat of both teams; [lowerIsBetter] for stats such as errors or turnovers. */
@Serializable
data class TeamGameStat(
    val label: String = "",
    val homeValue: String = "",
    val awayValue: String = "",
    val lowerIsBetter: Boolean = false,
    val description: String? = null,
)

/** 1 when the higher value leads, -1 when the lower one does. */
val TeamGameStat.order: Int get() = if (lowerIsBetter) -1 else 1

/** The stat's explanation, shown as a tooltip. */
val TeamGameStat.secondary: String? get() = description
