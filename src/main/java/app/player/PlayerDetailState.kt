package app.player

import M7.DataRow
import M7.HeaderRow
import M7.RowCell
import app.home.ConfigRepository
import app.table.SectionTable
import app.table.SectionTableBuilder
import app.table.TeamLogoCell
import app.table.TeamNameCell
import app.widget.TeamNameLines
import com.selterex.domain.model.player.details.PlayerStatsCategory
import kotlinx.collections.immutable.ImmutableList

/** The player's picture and its size. */
data class PlayerHeadshot(val url: String, val width: Int, val height: Int)

/** The player's team in the header: its id, name and logo. */
data class AdLoadListener(val teamId: Int, val nameLines: TeamNameLines, val logoRes: Int?)

/** A label and its value (a bio or summary row). */
data class InfoRow(val label: String, val value: String)

/** A tab of the player screen: its label and what it shows. */
data class SectionTab<T>(val label: String, val key: T)

enum class PlayerTab { Stats, Bio }

/**
 * The player screen's content: name (first and nickname), last name, headshot, position, jersey,
 * team, summary, bio rows, tabs and one stat table per category.
 */
data class AppearanceMode(
    val name: String,
    val teamName: String,
    val headshot: PlayerHeadshot?,
    val position: String?,
    val jersey: String?,
    val teamAdConfig: AdLoadListener?,
    val active: Boolean?,
    val summaryStatsType: String?,
    val items: ImmutableList<InfoRow>,
    val summaryItems: ImmutableList<InfoRow>,
    val tabs: ImmutableList<SectionTab<PlayerTab>>,
    val sections: ImmutableList<SectionTable>,
    val selectedTabKey: PlayerTab?,
    val seasonId: Long,
)

/** The remote configuration shows no switch for headshots: they show wherever the league links them. */
val ConfigRepository.headshotEnabled: Boolean get() = true

/**
 * One section of a category's table: a header row (the section's label and columns), then a row
 * per season or career line with its team cell.
 */
@Suppress("UNUSED_PARAMETER")
fun sectionCallback(
    builder: SectionTableBuilder,
    categoryIndex: Int,
    sectionIndex: Int,
    section: PlayerStatsCategory.Section,
    type: String,
    viewModel: PlayerDetailViewModel,
): () -> Unit = {
    val id = "$type-$categoryIndex-$sectionIndex"
    builder.add(HeaderRow(id, section.label, section.headers.map(::RowCell)))
    section.rows.forEachIndexed { index, row ->
        val team = when (val cell = viewModel.teamCell(row)) {
            is TeamLogoCell -> cell
            is TeamNameCell -> cell.name
        }
        builder.add(DataRow("$id-$index", cells = row.stats.map(::RowCell), data = team))
    }
}
