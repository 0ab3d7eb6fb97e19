/*
 * Renders the schedule destination inside a DestinationHost and waits on visible text for each
 * async load. First comes today's empty-day message. Then Thu 4/3 is picked from the scrollable
 * day strip, and its games must appear in start-time order. The selection ref and the onSelect
 * lambda expose what the screen registers and which route the menu button sends.
 */
package app.home.feed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.di.appComponent
import app.navigation.screens.ScheduleScreenContent
import app.picker.PickerType
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref
import testing.ComponentActivityRule
import testing.DestinationHost

/** The schedule destination, its view model made from the app component, fed by the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    private val backend = BackendServer()
    @get:Rule(order = 0)
    val backendRule = BackendRule(backend)
    @get:Rule(order = 1)
    val hostActivity = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun theDestinationShowsTheDaysGamesInStartTimeOrderAndAPickedDayLoads() {
        val component = appComponent()
        syncSchedule(component)
        // The content fills this with the picker type of the screen it shows.
        val selection = Ref.ObjectRef<Any?>()
        var selected: Any? = null
        compose.setContent {
            DestinationHost(Route.Screen.Schedule, { scheduleViewModel(component) }) { nav, entry ->
                ScheduleScreenContent(selection, { selected = it }, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        // Today has no games.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("No games on this day")).fetchSemanticsNodes().isNotEmpty() }

        // The day strip is found as the scrollable node that contains Tue 4/1; Thu 4/3 may be
        // off-screen, so it is scrolled into view before the click.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Tue 4/1"))).performScrollToNode(hasText("Thu 4/3"))
        compose.onNodeWithText("Thu 4/3").performClick()
        // PVO appears only once the picked day's games have loaded.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("PVO")).fetchSemanticsNodes().isNotEmpty() }
        // 1005 (17:05, under way, 2-1) above 1006 (18:10).
        val live = compose.onNodeWithText("MSR  1").fetchSemanticsNode().boundsInRoot.top
        val later = compose.onNodeWithText("PVO").fetchSemanticsNode().boundsInRoot.top
        // Both positions are in root coordinates, so a smaller top means the row sits higher in
        // the list.
        assertTrue(live < later)

        // The shown screen is kept for the menu, whose button goes to the caller's onSelect.
        assertEquals(PickerType.Schedule, selection.element)
        // "☰" is the menu button's text.
        compose.onNodeWithText("☰").performClick()
        assertEquals(Route.Sheet.Menu, selected)
    }
}
