package app.table

import kotlinx.collections.immutable.ImmutableList

typealias SectionTableBuilder = M7.SectionTableBuilder

/** A page's sub-tabs: their titles, the one selected, whether it sits in another pager, its legend. */
data class SectionScrollState(
    val sections: ImmutableList<String>,
    val selectedTabIndex: Int,
    val isNested: Boolean,
    val legend: Any?,
)
