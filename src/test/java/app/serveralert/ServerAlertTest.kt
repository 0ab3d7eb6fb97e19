/*
 * Tests the server alert dialog and sheet view models, built from component services over app data
 * that setUp refreshes from the backend. When either is shown, an id key is stored in the
 * configuration data source. A second dialog view model over the same configuration then finds
 * that key and leaves its dialog null. The sheet test also checks that the markdown title turns
 * into one bold span.
 */
package app.serveralert

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontWeight
import app.di.appComponent
import app.home.AlertInfoChecker
import app.home.ConfigRepository
import app.logging.Tracker
import app.serveralertsheet.ServerAlertSheetUi
import app.sync.AppDataRepository
import app.sync.refreshAppData
import backend.BackendRule
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComponentActivityRule

/** The server's alert dialog and sheet from the replacement backend's app update, built as the activity's provider builds them. */
@RunWith(RobolectricTestRunner::class)
class ServerAlertTest {
    /**
     * There is one component per test instance. The lazy configuration and both view model
     * builders read from it.
     */
    private val component = appComponent()
    private val backend = BackendServer()
    /**
     * With no order given, this rule takes JUnit's default order of -1, so it wraps the two
     * ordered rules below.
     */
    @get:Rule
    val backendRule = BackendRule(backend)
    @get:Rule(order = 0)
    val host = ComponentActivityRule()
    @get:Rule(order = 1)
    val compose = createComposeRule()
    /**
     * Lazy, so it is first resolved in setUp, after the rules have been applied.
     */
    private val configuration by lazy { component.configRepository.get() as ConfigRepository }

    @Before
    fun setUp() = runBlocking {
        refreshAppData(component.bootstrapRepository.get() as AppDataRepository, null, null, false, 1)
    }

    /**
     * Each call builds a new view model over the same configuration, so a later one sees the keys
     * an earlier one stored.
     */
    private fun dialogViewModel() = ServerAlertDialogViewModel(
        component.alertInfoChecker.get() as AlertInfoChecker, configuration, component.tracker.get() as Tracker,
    )

    @Test
    fun theDialogShowsOnceAndNotAgainAfterItsIdIsStored() {
        val first = dialogViewModel()
        compose.setContent { ServerAlertDialog(first, {}) }
        // readKeys may return null, so the check compares against true instead of calling contains
        // on a null value.
        compose.waitUntil(15_000) { configuration.dataSource.readKeys()?.contains("dialog-2025-1") == true }
        compose.onNodeWithText("Opening week").assertExists()
        compose.onNodeWithText("Every game of the new season is in the schedule.").assertExists()
        compose.onNodeWithText("See schedule").assertExists()
        compose.onNodeWithText("Cancel").assertExists()

        // Twenty rounds of idling plus 25 ms of sleep give the second view model's work time to
        // run. A null dialogFlow afterwards shows that it chose not to show the dialog.
        val second = dialogViewModel()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertNull(second.dialogFlow.value)
    }

    @Test
    fun theSheetRendersItsMarkdownWithABoldSpan() {
        val viewModel = ServerAlertSheetViewModel(
            component.alertInfoChecker.get() as AlertInfoChecker, configuration, component.tracker.get() as Tracker,
        )
        // The sheet UI is called directly with the view model, a no-op close callback, the current
        // composer and 0.
        compose.setContent { ServerAlertSheetUi.show(viewModel, {}, currentComposer, 0) }
        // Waits up to 15 seconds for the sheet to be produced before checking its texts.
        compose.waitUntil(15_000) { viewModel.sheetFlow.value != null }
        compose.onNodeWithText("New: live alerts").assertExists()
        compose.onNodeWithText("Tap the bell on a game for score and final alerts.").assertExists()
        compose.onNodeWithText("Got it").assertExists()

        val title = viewModel.sheetFlow.value!!.title
        // single fails if the title has no bold span or more than one.
        val bold = title.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        // The span's start and end index into the title's text, so the bold part of "New: live
        // alerts" must be exactly "live alerts".
        assertEquals("live alerts", title.text.substring(bold.start, bold.end))
        // By the time the sheet has been shown, its id key is in the configuration data source.
        assertTrue(configuration.dataSource.readKeys()!!.contains("sheet-2025-1"))
    }
}
