package M7

import app.home.AppResources
import app.table.LegendData

/** A built table: its sections of rows, and the legend that explains its columns. */
data class SectionTable(val sections: List<List<TableRow>>, val legend: LegendData = null)

/** Builds a stat table section by section (addSection runs a section's block of add calls). */
class SectionTableBuilder(val resources: AppResources, val legend: LegendData = null) : O_2() {
    fun addSection(section: () -> Unit) = f(section)

    fun build(): SectionTable = SectionTable(sections.toList(), legend)
}
