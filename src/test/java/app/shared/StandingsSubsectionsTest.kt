package app.shared

import M7.DataRow
import M7.HeaderRow
import M7.O_2
import M7.RowCell
import M7.TeamRowData
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.backendApi
import app.data.ConfigDataSource
import app.data.SettingsDataSource
import app.home.ConfigRepository
import app.home.DeviceAppInfo
import app.home.FavoritesState
import app.home.SettingsViewModel
import app.logging.Tracker
import app.roster.remote.PlayerRemoteSource
import app.sync.GameRepository
import app.sync.TeamRecordsRepository
import app.sync.TeamRepository
import app.sync.WeekRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.database.dao.GameDao
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.StandingsRow
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection
import core.TeamResources
import database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ScoresAppNetworkService
import storage.TeamLocalDataSource

/** How a standings section becomes table sections (Helpers.addStandingsSubsections). */
@RunWith(RobolectricTestRunner::class)
class StandingsSubsectionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseHelper(context, null, null, 28, 0)
    private val appInfo = DeviceAppInfo(context)
    private val tracker = Tracker(appInfo, emptyList(), emptyList())
    private val settings = SettingsViewModel(appInfo, SettingsDataSource(context), ConfigRepository(ConfigDataSource(context, JsonSerializer()), appInfo), tracker, Dispatchers.IO)
    private val teams = TeamRepository(appInfo, TeamLocalDataSource().apply { sqLite = db; dispatcher = Dispatchers.IO }, WeekRepository(CacheDao(db), JsonSerializer()))
    private val favorites = FavoritesState(SettingsDataSource(context), tracker, Dispatchers.IO)

    private fun teamResources(): TeamResources {
        val remote = PlayerRemoteSource(backendApi(), JsonSerializer(), 2)
        val network = ScoresAppNetworkService(remote.api, JsonSerializer(), 729, "android", "google", "test.app", 1)
        val games = GameRepository(appInfo, GameDao(db, JsonSerializer()), teams, network, remote)
        // A cancelled scope: the records repository starts no refresh.
        val records = TeamRecordsRepository(remote, games, CacheDao(db), JsonSerializer(), CoroutineScope(Job().apply { cancel() }))
        return TeamResources(context, records, settings, Dispatchers.IO)
    }

    @Test
    fun eachSubsectionIsASectionWithItsHeaderThenItsTeamsInOrder() = runBlocking {
        teams.saveTeams(listOf(Team(101, 4, shortName = "Gulls"), Team(102, 4, shortName = "Foxes"), Team(201, 4, shortName = "Rattlers")))
        favorites.favoriteIds = setOf(102)
        val section = StandingsSection(
            "AL",
            subsections = listOf(
                StandingsSubSection("AL East", listOf(StandingsRow(102, listOf("2", "0")), StandingsRow(101, listOf("1", "1")))),
                StandingsSubSection(rows = listOf(StandingsRow(201, listOf("0", "2")))),
            ),
        )
        val table = O_2()
        Helpers.addStandingsSubsections(section, 1, table, listOf("W", "L"), 101, teams, settings, teamResources(), favorites, Y8.ThemeProvider())

        val headers = listOf(RowCell("W"), RowCell("L"))
        fun row(id: String, teamId: Int, name: String, values: List<String>, favorite: Boolean, selected: Boolean) =
            DataRow(id, cells = values.map(::RowCell), data = TeamRowData(teamId, name, favorite, selected))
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
