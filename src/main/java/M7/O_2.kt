package M7

/**
 * A table built section by section, under a minified name: f runs one section's block, and the
 * rows its add calls give make that section (a section with no rows is left out).
 */
open class O_2 {
    val sections = mutableListOf<List<TableRow>>()
    private var rows = mutableListOf<TableRow>()

    fun f(section: () -> Unit) {
        rows = mutableListOf()
        section()
        if (rows.isNotEmpty()) sections += rows
    }

    fun add(row: TableRow) {
        rows += row
    }
}
