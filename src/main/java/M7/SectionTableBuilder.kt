package M7

import app.domain.LegendLabel
import app.home.AppResources
import kotlin.time.Duration

/** A player's row: name, position or record line, headshot, caption, hand icon (a drawable), substitute. */
data class PlayerRowData(
    val primary: String,
    val secondary: String,
    val imageUrl: String?,
    val caption: String?,
    val hand: Int?,
    val substitute: Boolean,
)

/** A row's tap: open the player's details. */
data class PlayerDetailsLink(val ref: model.PlayerDetailsRef)

/** A built table: its rows in order, its legend, and whether its rows show logos. */
data class TableScrollState(val items: List<TableRow>, val legend: LegendLabel?, val showLogos: Boolean)

/**
 * A table of player rows, built section by section (add a section's block, then build);
 * [showLogos] as the settings say, [legend] explains the columns.
 */
@Suppress("UNUSED_PARAMETER")
class SectionTableBuilder(
    resources: AppResources,
    private val showLogos: Boolean,
    isNested: Boolean,
    isPortrait: Boolean,
    timeout: Duration,
    stickyHeaders: Boolean,
    private val legend: LegendLabel?,
) : O_2() {
    fun add(section: () -> Unit) = f(section)

    fun build(): TableScrollState = TableScrollState(sections.flatten(), legend, showLogos)
}
