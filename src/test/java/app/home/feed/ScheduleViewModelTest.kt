/*
 * Tests the schedule view model against the replacement backend after the app's own sync. Each
 * view model comes from one ViewModelStore, which is cleared before every new instance and after
 * each test, so the previous instance's viewModelScope is cancelled. Asynchronous results are
 * awaited by idling Robolectric's main looper in a loop with a ten-second limit, and a picked date
 * is loaded the way the date picker does it.
 */
package app.home.feed

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.di.appComponent
import app.home.FavoritesState
import app.home.SettingsViewModel
import app.home.TipAction
import app.home.TipProvider
import app.home.TipState
import app.model.FavoriteSource
import app.panel.PanelViewModel
import app.sync.ScheduleFiltersRepository
import app.sync.TeamRepository
import app.tips.TipPopup
import backend.BackendRule
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameStatus
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule's view model over the app component's services, fed by the replacement backend through the app's sync. */
@RunWith(RobolectricTestRunner::class)
class ScheduleViewModelTest {
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val component = appComponent()
    private val store = ViewModelStore()

    /**
     * The schedule, from a view model store with the component's factory as the destination's owner
     * keeps it; given a [date], once loaded that day is picked, as the date picker does, and loaded.
     */
    private fun viewModel(date: LocalDate? = null): ScheduleViewModel {
        // The factory ignores modelClass and always builds a ScheduleViewModel.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = scheduleViewModel(component) as T
        }
        // Clearing first makes the provider build a new view model instead of returning the stored
        // one, and it clears the old one.
        store.clear()
        val viewModel = ViewModelProvider(store, factory)[ScheduleViewModel::class.java]
        if (date != null) {
            // The initial load is waited out before the date changes, so the picked day's load
            // runs on its own.
            viewModel.loaded()
            viewModel.selectedDate = date
            // The load runs in the view model's own scope, and the helper waits until that job
            // completes.
            val load = viewModel.viewModelScope.launch { viewModel.loadSchedule() }
            await({ load.isCompleted }) { it }
        }
        return viewModel
    }

    @After
    fun tearDown() = store.clear()

    /** Runs the main looper until [read] gives a value that passes [until]. */
    private fun <T> await(read: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Robolectric's main looper runs posted work only when idled, so each pass drains it
            // before reading.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (until(value)) return value
            // After ten seconds the check fails with the last value read.
            check(System.currentTimeMillis() < end) { "still $value" }
            Thread.sleep(20)
        }
    }

    /**
     * Returns the first UI state that is no longer loading.
     */
    private fun ScheduleViewModel.loaded() = await({ uiState.value }) { !it.isLoading }

    @Test
    fun theFavouriteTeamsFilterChosenInTheFilterSheetKeepsOnlyTheirGames() {
        syncSchedule(component)
        // Team 202 is made a favourite before the schedule is built.
        runBlocking { (component.favoritesState.get() as FavoritesState).toggleFavorite(202, FavoriteSource.DeepLink) }
        val schedule = viewModel(LocalDate.parse("2025-04-01"))
        fun gameIds() = schedule.uiState.value.items.filterIsInstance<GameItem>().map { it.game.id }
        assertEquals(listOf(1001, 1002), gameIds())

        val sheet = PanelViewModel(component.scheduleFilterRepository.get() as ScheduleFiltersRepository, component.teamRepository.get() as TeamRepository)
        // The panel writes the favourites filter to the shared repository and the view model picks
        // it up by itself, so the test waits for the list to shrink to one game.
        sheet.toggleFavorites()
        assertEquals(listOf(1002), await(::gameIds) { it.size == 1 })
    }

    @Test
    fun aDayWithoutGamesIsEmptyAndAFailedLoadIsAnError() {
        syncSchedule(component)
        // With no date given, the view model's default day is used, which the backend leaves
        // without games.
        assertTrue(viewModel().loaded().isEmpty)

        // With the backend stopped, loading 2025-04-05 fails and the state must report an error.
        backend.stop()
        assertTrue(viewModel(LocalDate.parse("2025-04-05")).uiState.value.isError)
    }

    @Test
    fun theLiveRefreshUpdatesAGameInProgress() {
        syncSchedule(component)
        // The day's list has 1005 under way; the live list has it over.
        backend.endedGames.add(1005)
        val viewModel = viewModel(LocalDate.parse("2025-04-03"))
        // The await passes only once the live refresh has turned game 1005 to FINAL; the score is
        // then home 2, away 1.
        val updated = await({ viewModel.uiState.value.items.filterIsInstance<GameItem>().first { it.game.id == 1005 }.game }) {
            it.status == GameStatus.FINAL
        }
        assertEquals(2 to 1, updated.homeScore to updated.awayScore)
    }

    @Test
    fun aTipShowsOnce() {
        val settings = component.settingsViewModel.get() as SettingsViewModel
        // The tip state has nothing seen and a time two hours back, and it is written before the
        // tip provider is fetched from the component.
        settings.settings.putString("tip-state", JsonSerializer().encode(TipState(emptySet(), Instant.now().minusSeconds(7200))))
        val tips = component.tipProvider.get() as TipProvider
        val first = viewModel()
        assertEquals(TipPopup.menuTip, await({ tips.activeTip.value }) { it != null })
        // Acting on the menu tip clears the active tip immediately.
        runBlocking { first.onTip(TipAction.Menu) }
        assertNull(tips.activeTip.value)

        // The schedule opened again shows no tip.
        viewModel()
        // For three seconds the looper is drained every 50 ms, and the tip must be null after each
        // pass, so a tip shown late in that window also fails.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(tips.activeTip.value)
            Thread.sleep(50)
        }
    }
}
