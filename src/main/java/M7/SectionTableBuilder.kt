package M7

import androidx.compose.ui.unit.TextUnit
import app.home.AppResources
import app.table.LegendData

/** A built table: its sections of rows, and the legend that explains its columns. */
data class SectionTable(val sections: List<List<TableRow>>, val legend: LegendData = null) {
    val items: List<TableRow> get() = sections.flatten()
}

/**
 * Builds a stat table section by section (addSection runs a section's block of add calls). The
 * legend comes as legend, legendData or legendsData; isPremium, margin and header are the
 * callers' layout hints.
 */
class SectionTableBuilder(
    val resources: AppResources,
    val legend: LegendData = null,
    val isPremium: Boolean = false,
    val margin: TextUnit = TextUnit.Unspecified,
    val legendData: LegendData = null,
    val header: Boolean = false,
    val legendsData: LegendData = null,
) : O_2() {
    fun addSection(section: () -> Unit) = f(section)

    fun build(): SectionTable = SectionTable(sections.toList(), legend ?: legendData ?: legendsData)
}

/** The table a standings tab scrolls. */
typealias TableScrollState = SectionTable
