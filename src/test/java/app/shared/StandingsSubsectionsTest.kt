/*
 * Checks that Helpers.addStandingsSubsections turns one standings section into one table section
 * per subsection, each a header row followed by one data row per team in the subsection's order.
 * The test stores three teams and one favorite through the application component, then builds a
 * TeamResources whose records repository cannot refresh. It compares the table's sections with the
 * expected rows in full. Header and row ids carry the section index passed in and the subsection
 * index, and row ids also carry the row's position; each row's team data marks whether the team is
 * a favorite and whether it is selected.
 */
package app.shared

import M7.DataRow
import M7.HeaderRow
import M7.O_2
import M7.RowCell
import M7.TeamRowData
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.di.appComponent
import app.home.FavoritesState
import app.home.SettingsViewModel
import app.roster.remote.PlayerRemoteSource
import app.sync.GameRepository
import app.sync.TeamRecordsRepository
import app.sync.TeamRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.StandingsRow
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection
import core.TeamResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a standings section becomes table sections (Helpers.addStandingsSubsections). */
@RunWith(RobolectricTestRunner::class)
class StandingsSubsectionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = appComponent()
    private val settings = component.appConfig.get() as SettingsViewModel
    private val teams = component.teamRepository.get() as TeamRepository
    private val favorites = component.teamFavorites.get() as FavoritesState

    /**
     * Builds the team resources the helper needs; only the records repository and its remote
     * source are made here, and the rest comes from the component.
     */
    private fun teamResources(): TeamResources {
        val remote = PlayerRemoteSource(component.apiService.get() as ApiService, 2)
        val games = component.gameRepository.get() as GameRepository
        // A cancelled scope: the records repository starts no refresh.
        val records = TeamRecordsRepository(remote, games, component.json(), JsonSerializer(), CoroutineScope(Job().apply { cancel() }))
        return TeamResources(context, records, settings, Dispatchers.IO)
    }

    @Test
    fun eachSubsectionIsASectionWithItsHeaderThenItsTeamsInOrder() = runBlocking {
        // Names come from these stored teams by id, so the expected rows read Foxes for 102 and
        // Gulls for 101, even though the section lists 102 first.
        teams.saveTeams(listOf(Team(101, 4, shortName = "Gulls"), Team(102, 4, shortName = "Foxes"), Team(201, 4, shortName = "Rattlers")))
        // Only 102 is a favorite, so only the Foxes row expects favorite = true.
        favorites.favoriteIds = setOf(102)
        val section = StandingsSection(
            "AL",
            subsections = listOf(
                StandingsSubSection("AL East", listOf(StandingsRow(102, listOf("2", "0")), StandingsRow(101, listOf("1", "1")))),
                StandingsSubSection(rows = listOf(StandingsRow(201, listOf("0", "2")))),
            ),
        )
        val table = O_2()
        // The 1 is the section index that appears in every id, W and L become each header's cells,
        // and 101 is the selected team, which is why only the Gulls row expects selected = true.
        Helpers.addStandingsSubsections(section, 1, table, listOf("W", "L"), 101, teams, settings, teamResources(), favorites, Y8.ThemeProvider(settings))

        val headers = listOf(RowCell("W"), RowCell("L"))
        // Each data row's action is its team id and its cells are its values in order, so
        // StandingsRow(102, ["2", "0"]) becomes cells 2 and 0 with action 102.
        fun row(id: String, teamId: Int, name: String, values: List<String>, favorite: Boolean, selected: Boolean) =
            DataRow(id, action = teamId, cells = values.map(::RowCell), data = TeamRowData(teamId, name, favorite, selected))
        // Comparing whole lists also checks that rows are not re-sorted and that no extra section
        // or row appears.
        assertEquals(
            listOf(
                listOf(
                    HeaderRow("header-1-0", "AL East", headers),
                    row("row-1-0-0", 102, "Foxes", listOf("2", "0"), favorite = true, selected = false),
                    row("row-1-0-1", 101, "Gulls", listOf("1", "1"), favorite = false, selected = true),
                ),
                // A subsection without a label takes its section's.
                listOf(HeaderRow("header-1-1", "AL", headers), row("row-1-1-0", 201, "Rattlers", listOf("0", "2"), favorite = false, selected = false)),
            ),
            table.sections,
        )
    }
}
