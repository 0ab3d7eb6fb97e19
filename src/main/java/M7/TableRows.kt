package M7

/** One row of a table; its id stays the same for the same row across builds. */
sealed interface TableRow {
    val id: String
}

data class HeaderRow(override val id: String, val title: String?, val cells: List<RowCell>) : TableRow

/** action: what a tap opens; lead: the colour marking the row (packed), if any. */
data class DataRow(
    override val id: String,
    val action: Any? = null,
    val cells: List<RowCell>,
    val lead: Long? = null,
    val data: Any? = null,
) : TableRow

data class RowCell(val text: String)

/** A team's standings row: its name, whether it is a favourite and whether it is the team shown. */
data class TeamRowData(val teamId: Int, val name: String?, val isFavorite: Boolean, val isSelected: Boolean)
