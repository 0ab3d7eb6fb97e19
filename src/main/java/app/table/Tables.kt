package app.table

import kotlinx.collections.immutable.ImmutableList

typealias SectionTableBuilder = M7.SectionTableBuilder
typealias SectionTable = M7.SectionTable

/** A table's legend: its label and note, null when the table has none. */
typealias LegendData = app.domain.LegendLabel?

/** The team cell of a player's stat row: the team's logo, or its name. */
sealed interface TeamCellRow

data class TeamLogoCell(val logoRes: Int, val size: Int, val description: String?, val color: Long) : TeamCellRow

data class TeamNameCell(val name: String) : TeamCellRow

/** A page's sub-tabs: their titles, the one selected, whether it sits in another pager, its legend. */
data class SectionScrollState(
    val sections: ImmutableList<String>,
    val selectedTabIndex: Int,
    val isNested: Boolean,
    val legend: Any?,
)
