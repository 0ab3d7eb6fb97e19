package app.home.feed

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.DestinationHost

/** The schedule destination, its view model made from the app component, fed by the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    private val backend = BackendServer()
    @get:Rule(order = 0)
    val backendRule = BackendRule(backend)
    /** The compose rule's host activity, which the app's manifest doesn't declare. */
    @get:Rule(order = 1)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun theDestinationShowsTheDaysGamesInStartTimeOrderAndAPickedDayLoads() {
        val component = appComponent()
        syncSchedule(component)
        var opened: Any? = null
        compose.setContent {
            DestinationHost(Route.Screen.Schedule, { scheduleViewModel(component) }) { _, _ ->
                ScheduleScreenUi.show(viewModel<ScheduleViewModel>(), {}, {}, { opened = it }, {}, currentComposer, 0)
            }
        }
        // Today has no games.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("No games on this day")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Tue 4/1"))).performScrollToNode(hasText("Thu 4/3"))
        compose.onNodeWithText("Thu 4/3").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("PVO")).fetchSemanticsNodes().isNotEmpty() }
        // 1005 (17:05, under way, 2-1) above 1006 (18:10).
        val live = compose.onNodeWithText("MSR  1").fetchSemanticsNode().boundsInRoot.top
        val later = compose.onNodeWithText("PVO").fetchSemanticsNode().boundsInRoot.top
        assertTrue(live < later)

        compose.onNodeWithText("HCG  2").performClick()
        assertEquals(1005, opened)
    }
}
