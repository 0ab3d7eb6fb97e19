package B8

import M7.DataRow
import M7.HeaderRow
import M7.O_2
import M7.RowCell
import M7.TeamRowData
import app.sync.g2_2
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection

/**
 * One standings subsection as a table section: a header row (the subsection's label, else its
 * section's, over the column headers), then a row per team in the subsection's order (its action the team's id). The
 * settings, team resources and theme are the caller's and not read here.
 */
@Suppress("UNUSED_PARAMETER")
class t_2(
    private val scope: O_2,
    private val sectionIndex: Int,
    private val index: Int,
    private val subsection: StandingsSubSection,
    private val headers: List<*>,
    private val section: StandingsSection,
    private val teamRepository: g2_2,
    appConfig: Y8.N_2,
    teamResources: Y8.q2_2,
    private val teamFavoritesProvider: Y8.j2_2,
    private val selectedTeamId: Int?,
    themeProvider: Y8.x2_2,
) : () -> Unit {
    override fun invoke() = scope.run {
        add(HeaderRow("header-$sectionIndex-$index", subsection.label ?: section.label, headers.map { RowCell(it.toString()) }))
        subsection.rows.forEachIndexed { rowIndex, row ->
            val data = TeamRowData(
                row.teamId, teamRepository.getTeamById(row.teamId)?.shortName,
                row.teamId in teamFavoritesProvider.favoriteIds, row.teamId == selectedTeamId,
            )
            add(DataRow("row-$sectionIndex-$index-$rowIndex", action = row.teamId, cells = row.values.map(::RowCell), data = data))
        }
    }
}
