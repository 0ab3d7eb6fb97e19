package com.selterex.domain.model.stats.season

import kotlinx.serialization.Serializable

@Serializable
data class TeamSeasonStatsResponse(val sections: List<TeamSeasonStatsSection>? = null)

/** A group of team season stats: its columns (headers, with their long labels) and a row per team. */
@Serializable
data class TeamSeasonStatsSection(
    val name: String,
    val headers: List<String> = emptyList(),
    val labels: List<String> = emptyList(),
    val teamStats: List<TeamSeasonStatsRow> = emptyList(),
)

/** A team's values, one per column, and its league rank in each (null where unranked). */
@Serializable
data class TeamSeasonStatsRow(val teamId: Int, val stats: List<String> = emptyList(), val ranks: List<Int?>? = null)

/** How a column shows among the team leaders. */
data class LeadersConfig(val label: String, val abbreviation: String, val excluded: Boolean)

/** One entry per column; a column no team is ranked in has no leaders and is excluded. */
val TeamSeasonStatsSection.leadersConfig: List<LeadersConfig>
    get() = headers.mapIndexed { index, header ->
        LeadersConfig(
            label = labels.getOrNull(index) ?: header,
            abbreviation = header,
            excluded = teamStats.none { it.ranks?.getOrNull(index) != null },
        )
    }
