/*
 * Drives the main activity's ServerAlertController against a small NavHost that holds only the two
 * server-alert routes. With one dialog alert and one sheet alert saved, each showAlert call opens
 * the first alert whose id has not yet been recorded through ConfigRepository.addKey, dialog first
 * and then sheet. Once both ids are recorded, it returns false. The saved alerts are cleared at
 * the end so that other tests start without them.
 */
package app.home

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import app.data.ConfigDataSource
import app.di.ActivityComponent
import app.di.appComponent
import com.selterex.app.navigation.Route
import com.selterex.app.ui.activities.MainActivity
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule

/** The main activity's alert controller, as its ActivityComponent builds it, over the graph's alert routes. */
@RunWith(RobolectricTestRunner::class)
class ServerAlertControllerTest {
    private val compose = createComposeRule()

    /**
     * ComponentActivityRule is the outer rule, so its setup runs before the compose rule's and its
     * teardown after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComponentActivityRule()).around(compose)

    @Test
    fun aNewAlertOpensItsDialogOrElseItsSheetAndASeenOneNothing() {
        val component = appComponent()
        val config = component.configurationDataSource.get() as ConfigDataSource
        config.saveAlerts(AlertInfoDialog(id = "dialog-1", title = "Dialog alert"), AlertInfoSheet(id = "sheet-1", title = "Sheet alert", respectRemoveAds = 0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).create()
        // The controller is taken from the activity's own generated component, so the test uses
        // the same instance the activity holds.
        val alerts = (activity.get().generatedComponent() as ActivityComponent).routerProvider.get() as ServerAlertController
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                dialog<Route.Dialog.ServerAlert> { Text("dialog shown") }
                composable(Route.Sheet.ServerAlert.route) { Text("sheet shown") }
            }
        }
        // showAlert navigates, so it is called on the UI thread once compose is idle.
        compose.runOnIdle { assertTrue(alerts.showAlert(nav)) }
        compose.onNodeWithText("dialog shown").assertExists()
        // Shown and seen: the dialog's id is kept, so the sheet comes next, and then nothing.
        runBlocking { (component.configuration.get() as ConfigRepository).addKey("dialog-1") }
        compose.runOnIdle {
            // The dialog is popped first so that the next navigation starts from home.
            nav.popBackStack()
            assertTrue(alerts.showAlert(nav))
        }
        compose.onNodeWithText("sheet shown").assertExists()
        runBlocking { (component.configuration.get() as ConfigRepository).addKey("sheet-1") }
        compose.runOnIdle {
            nav.popBackStack()
            // With both ids recorded there is nothing to open: no navigation happens and false is
            // returned.
            assertFalse(alerts.showAlert(nav))
        }
        config.saveAlerts(null, null)
        activity.destroy()
    }
}
