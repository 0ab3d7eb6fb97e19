package M7

import androidx.compose.ui.unit.TextUnit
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

/** A built table: its sections of rows, the legend that explains its columns, and whether its rows show logos. */
data class SectionTable(val sections: List<List<TableRow>>, val legend: LegendLabel? = null, val showLogos: Boolean = false) {
    val items: List<TableRow> get() = sections.flatten()
}

/** The table a screen scrolls. */
typealias TableScrollState = SectionTable

/**
 * Builds a stat table section by section (add or addSection runs a section's block of add calls).
 * The legend comes as legend, legendData or legendsData; isPremium, margin and header are the
 * callers' layout hints; [showLogos] as the settings say.
 */
@Suppress("UNUSED_PARAMETER")
class SectionTableBuilder(
    val resources: AppResources,
    val legend: LegendLabel? = null,
    val isPremium: Boolean = false,
    val margin: TextUnit = TextUnit.Unspecified,
    val legendData: LegendLabel? = null,
    val header: Boolean = false,
    val legendsData: LegendLabel? = null,
    private val showLogos: Boolean = false,
) : O_2() {
    /** The game screen's form: logos, nesting, orientation, timeout and sticky headers, then the legend. */
    constructor(resources: AppResources, showLogos: Boolean, isNested: Boolean, isPortrait: Boolean, timeout: Duration, stickyHeaders: Boolean, legend: LegendLabel?) :
        this(resources, legend = legend, showLogos = showLogos)

    fun add(section: () -> Unit) = f(section)

    fun addSection(section: () -> Unit) = f(section)

    fun build(): SectionTable = SectionTable(sections.toList(), legend ?: legendData ?: legendsData, showLogos)
}
