package table

import app.home.AppResources
import app.domain.LegendLabel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** One cell of a table row or header. */
data class Cell(val text: String)

/** A section's header row: its label and the column titles. */
data class SectionHeader(val id: String, val label: String, val cells: ImmutableList<Cell>)

/** The player a row is for: name, position and number, headshot, batting-order number and hand. */
data class PlayerInfo(
    val name: String,
    val positionAndNumber: String,
    val headshotUrl: String?,
    val rowNumber: String?,
    val hand: String?,
    val isSubstitute: Boolean,
)

/** One player's row of stats. */
data class TableRow(val id: String, val playerInfo: PlayerInfo, val cells: ImmutableList<Cell>)

/** A built table: its rows (headers and player rows), the width of its columns, its legend; [showHeadshots] for the rows' pictures. */
data class TableScrollState(
    val rows: ImmutableList<Any>,
    val columnWidth: Int,
    val legend: LegendLabel?,
    val showHeadshots: Boolean,
)

/** Builds a table section by section. */
@Suppress("UNUSED_PARAMETER")
class SectionTableBuilder(
    resources: AppResources,
    private val showHeadshots: Boolean = false,
    private val columnWidth: Int = 0,
    private val legend: LegendLabel? = null,
) {
    private val rows = ArrayList<Any>()

    fun add(row: Any) {
        rows.add(row)
    }

    /** Runs [section], which adds its header and rows. */
    fun addSection(section: () -> Unit) = section()

    fun build(): TableScrollState = TableScrollState(rows.toImmutableList(), columnWidth, legend, showHeadshots)
}
