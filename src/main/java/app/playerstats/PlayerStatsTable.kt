package app.playerstats

import M7.DataRow
import M7.HeaderRow
import M7.RowCell
import app.home.AppResources
import app.home.SettingsViewModel
import app.tables.SectionTableBuilder
import app.table.SectionTable
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.team.Team

/** The team's player stats table. */
data class RosterState(val table: SectionTable)

/** Ads show unless the user has paid to remove them. */
internal fun SettingsViewModel.isAdsEnabled(): Boolean = !isPremium()

/** One stat group: a header row (its label and columns), then a row per player named from the roster. */
@Suppress("UNUSED_PARAMETER")
internal fun SectionTableBuilder.addPlayerStatsSection(
    index: Int,
    section: PlayerStats.Section,
    playerStats: PlayerStats,
    team: Team?,
    resources: AppResources,
) {
    add(HeaderRow("ps-$index", section.label, section.headers.map(::RowCell)))
    section.stats.forEach { row ->
        val player = playerStats.roster?.firstOrNull { it.id == row.playerId }
        val name = listOfNotNull(player?.firstName, player?.lastName).joinToString(" ").ifEmpty { row.playerId }
        add(DataRow("ps-$index-${row.playerId}", action = row.playerId, cells = row.stats.map(::RowCell), data = name))
    }
}
