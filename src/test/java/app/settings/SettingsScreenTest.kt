package app.settings

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import app.data.SettingsDataSource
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

/** The settings destination and its two sheets, composed as the nav graph composes them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComponentActivityRule()).around(compose)
    private val component = appComponent()

    @Test
    fun theSettingsDestinationShowsTheSettingsAndAToggleWritesThrough() {
        compose.setContent {
            DestinationHost(Route.Screen.Settings, component::createSettingsViewModel) { nav, entry ->
                SettingsScreenComposable(Ref.ObjectRef(), {}, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        compose.onAllNodesWithText("Appearance")[0].assertExists()
        compose.onNodeWithText("Device settings").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Hide today's scores"))
        compose.onNodeWithText("Hide today's scores").performClick()
        val settings = component.settingsDataSource.get() as SettingsDataSource
        compose.waitUntil(15_000) { settings.flag("feature-enabled") == true }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Privacy policy"))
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
        compose.onNodeWithText("Teal").performClick()
        assertTrue(closed)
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
        compose.onNodeWithText("Automatic", substring = true).assertIsSelected()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Pacific"))
        compose.onNodeWithText("Pacific").performClick()
        assertTrue(closed)
        compose.waitUntil(15_000) { (component.timeZoneProvider.get() as app.home.TimeZoneProvider).timeZoneId.value == "America/Los_Angeles" }
    }
}
