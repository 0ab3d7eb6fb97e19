/*
 * Checks the schedule's retry path. After the start-up sync the backend is stopped, so the
 * schedule destination shows its load error. The backend is then restarted on the same port, and
 * pressing Retry must load the day. The rule order starts the backend before the host activity and
 * the compose rule.
 */
package app.home.feed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.appComponent
import app.navigation.screens.ScheduleScreenContent
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import java.net.URI
import kotlin.jvm.internal.Ref
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule
import testing.DestinationHost

/** The schedule's retry button (ActionDispatcher kind 20) after a day failed to load. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRetryTest {
    private val backend = BackendServer()
    @get:Rule(order = 0)
    val backendRule = BackendRule(backend)
    @get:Rule(order = 1)
    val hostActivity = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun retryLoadsTheDayThatFailed() {
        val component = appComponent()
        // The start-up sync must finish while the backend is still up, so that only the day's load
        // fails.
        syncSchedule(component)
        backend.stop()
        compose.setContent {
            // The content gets an empty selection ref and a no-op onSelect, because this test only
            // checks loading.
            DestinationHost(Route.Screen.Schedule, { scheduleViewModel(component) }) { nav, entry ->
                ScheduleScreenContent(Ref.ObjectRef(), {}, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("The schedule could not be loaded")).fetchSemanticsNodes().isNotEmpty() }

        // The server comes back on the port from the backend.url system property, so the retry
        // reaches it at the same address.
        backend.start(URI(System.getProperty("backend.url")).port)
        compose.onNodeWithText("Retry").performClick()
        // Today has no games.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("No games on this day")).fetchSemanticsNodes().isNotEmpty() }
    }
}
