/*
 * Composes the settings destination and its theme and time-zone sheets in the ways the nav graph
 * does, with view models from createSettingsViewModel. The tests check that a toggle writes
 * through to SettingsDataSource and that the theme and time-zone rows navigate to their sheet
 * routes. They also check that each sheet marks the current choice, closes when a choice is made,
 * and stores that choice. The rule chain puts the backend first, then the host activity, then
 * compose.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import app.data.SettingsDataSource
import backend.BackendRule
import backend.BackendServer
import androidx.glance.appwidget.protobuf.Z_2
import app.di.appComponent
import app.home.AppConfig
import app.navigation.screens.SettingsScreenComposable
import app.navigation.screens.u
import app.settingssheet.SettingsSheetUi
import com.selterex.app.navigation.Route
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import testing.ComponentActivityRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.DestinationHost
import testing.ViewModelOwner

/** The settings destination and its two sheets, composed as the nav graph composes them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val compose = createComposeRule()

    /**
     * The backend is outermost and compose is innermost, so both the server and the activity exist
     * before content is set.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(BackendServer())).around(ComponentActivityRule()).around(compose)
    private val component = appComponent()

    @Test
    fun theSettingsDestinationShowsTheSettingsAndAToggleWritesThrough() {
        compose.setContent {
            DestinationHost(Route.Screen.Settings, component::createSettingsViewModel) { nav, entry ->
                SettingsScreenComposable(Ref.ObjectRef(), {}, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        // "Appearance" can match more than one node, so the first match is checked.
        compose.onAllNodesWithText("Appearance")[0].assertExists()
        compose.onNodeWithText("Device settings").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Hide today's scores"))
        compose.onNodeWithText("Hide today's scores").performClick()
        val settings = component.settingsDataSource.get() as SettingsDataSource
        // The tap's write may land later, so the test polls the data source for up to 15 seconds.
        compose.waitUntil(15_000) { settings.flag("feature-enabled") == true }
        // performScrollToNode fails if no such node exists, so this shows the list reaches the
        // privacy row.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Privacy policy"))
    }

    @Test
    fun theThemeAndTimeZoneRowsOpenTheirSheetsInTheNavController() {
        // The owner is built outside the composition so one model serves the whole test. nav is
        // assigned inside setContent so the test can pop it later.
        val owner = ViewModelOwner(component::createSettingsViewModel)
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Route.Screen.Settings) {
                composable<Route.Screen.Settings> { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        SettingsScreenComposable(Ref.ObjectRef(), {}, nav).invoke(this, entry, currentComposer, 0)
                    }
                }
                // Placeholder destinations under the sheet routes. Their text shows which route a
                // row navigated to.
                composable(Route.Sheet.ThemeSelector.route) { Text("theme sheet") }
                composable(Route.Sheet.TimeZoneSelector.route) { Text("time-zone sheet") }
            }
        }
        compose.onNodeWithText("Color theme").performClick()
        compose.onNodeWithText("theme sheet").assertExists()
        // runOnIdle pops back to Settings on the UI thread once composition is idle, so the time
        // zone row is on screen again.
        compose.runOnIdle { nav.popBackStack() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Time zone"))
        compose.onNodeWithText("Time zone").performClick()
        compose.onNodeWithText("time-zone sheet").assertExists()
    }

    @Test
    fun theThemeSheetMarksTheCurrentThemeAndChoosingOneClosesIt() {
        (component.appConfig.get() as AppConfig).theme = Theme.Color(ThemeColor.Gold)
        var closed = false
        compose.setContent {
            DestinationHost(Route.Screen.Settings, component::createSettingsViewModel) { _, _ ->
                SettingsSheetUi.show(androidx.lifecycle.viewmodel.compose.viewModel(), { closed = true }, currentComposer, 0)
            }
        }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Gold"))
        compose.onNodeWithText("Gold").assertIsSelected()
        // Choosing Teal calls the close callback. The stored theme may be updated later, so it is
        // polled below.
        compose.onNodeWithText("Teal").performClick()
        assertTrue(closed)
        // awaitMain idles the main looper for up to five seconds until the stored theme is Teal.
        awaitMain { (component.appConfig.get() as AppConfig).theme == Theme.Color(ThemeColor.Teal) }
    }

    @Test
    fun theTimeZoneSheetOffersAutomaticAndEachZone() {
        var closed = false
        compose.setContent {
            DestinationHost(Route.Screen.Settings, component::createSettingsViewModel) { _, _ ->
                Z_2.u(androidx.lifecycle.viewmodel.compose.viewModel(), { closed = true }, currentComposer, 0)
            }
        }
        // The automatic row's text holds more than the word itself, so it is matched as a
        // substring.
        compose.onNodeWithText("Automatic", substring = true).assertIsSelected()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Pacific"))
        compose.onNodeWithText("Pacific").performClick()
        assertTrue(closed)
        // Picking Pacific changes the time zone provider's id, which is polled for up to 15
        // seconds.
        compose.waitUntil(15_000) { (component.timeZoneProvider.get() as app.home.TimeZoneProvider).timeZoneId.value == "America/Los_Angeles" }
    }
}
