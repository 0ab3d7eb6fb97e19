package com.selterex.domain.response

import com.selterex.domain.model.team.Team
import kotlinx.serialization.Serializable

@Serializable
data class StandingsResponse(val standingsTabs: List<StandingsTab> = emptyList())

/** One standings view (league, division, wild card...); its headers serve sections that have none. */
@Serializable
data class StandingsTab(
    val label: String,
    val headers: List<String>? = null,
    val legendKey: LegendKey? = null,
    val sections: List<StandingsSection>? = null,
)

/** useForTeam marks the section a team page falls back on. */
@Serializable
data class StandingsSection(
    val label: String? = null,
    val headers: List<String>? = null,
    val useForTeam: Boolean = false,
    val subsections: List<StandingsSubSection>? = null,
)

@Serializable
data class StandingsSubSection(val label: String? = null, val rows: List<StandingsRow> = emptyList())

/** A team's place: its values, one per header. */
@Serializable
data class StandingsRow(val teamId: Int, val values: List<String> = emptyList())

/** Whether the team has a row in this section. */
fun StandingsSection.useForTeam(team: Team): Boolean =
    subsections?.any { subsection -> subsection.rows.any { it.teamId == team.id } } == true

fun StandingsSection.headers(tab: StandingsTab): List<String>? = headers ?: tab.headers
