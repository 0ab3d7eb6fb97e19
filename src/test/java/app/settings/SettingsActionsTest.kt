/*
 * Shows the settings destination in DestinationHost and taps rows whose effects are intents or
 * system calls, then checks those effects through Robolectric shadows. The tap helper scrolls a
 * row into view, clicks it, waits for idle and takes the next started activity. Each call consumes
 * one intent, so consecutive taps each get their own. tearDown resets the stored appearance to
 * Auto, because the appearance test changes it.
 */
package app.settings

import android.app.ActivityManager
import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.di.appComponent
import app.navigation.screens.SettingsScreenComposable
import com.selterex.app.navigation.Route
import kotlin.jvm.internal.Ref
import app.home.AppConfig
import com.selterex.domain.model.config.ModeSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComponentActivityRule
import testing.DestinationHost

/** The settings rows whose taps go through ActionDispatcher and ActionCallback, from the destination. */
@RunWith(RobolectricTestRunner::class)
class SettingsActionsTest {
    /**
     * Not a rule by itself; it is applied through the chain below.
     */
    private val compose = createComposeRule()

    /**
     * The activity rule is outermost, so the host activity is in place before the compose rule
     * sets content.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComponentActivityRule()).around(compose)
    private val component = appComponent()

    /** The appearance is stored per JVM: back to the device's. */
    @After
    fun tearDown() = (component.appConfig.get() as AppConfig).updateModeSetting(ModeSetting.Auto)

    /**
     * The settings composable is given an empty ObjectRef, a no-op callback and the host's nav
     * controller, and is then called with the entry and the current composer.
     */
    private fun showSettings() = compose.setContent {
        DestinationHost(Route.Screen.Settings, component::createSettingsViewModel) { nav, entry ->
            SettingsScreenComposable(Ref.ObjectRef(), {}, nav).invoke(this, entry, currentComposer, 0)
        }
    }

    private fun tap(row: String): Intent {
        // Rows can be below the fold, so the list is scrolled until the row's text is present
        // before clicking.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
        compose.waitForIdle()
        // The next started activity is the earliest intent recorded and not yet taken.
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    }

    @Test
    fun theLinkRowsOpenTheTermsPrivacyStorePageAndShareSheet() {
        showSettings()
        assertEquals("https://www.vendor.example/terms", tap("Terms of use").dataString)
        assertEquals("https://www.vendor.example/privacy", tap("Privacy policy").dataString)
        val rate = tap("Rate the app")
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The actual data string is passed as the failure message, so a wrong link shows in the
        // report.
        assertTrue(rate.dataString, rate.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        val share = tap("Share the app")
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
    }

    @Test
    fun aConfirmedClearDataClearsTheAppsData() {
        showSettings()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Clear data"))
        // Clear data opens a confirmation, and OK confirms it.
        compose.onNodeWithText("Clear data").performClick()
        compose.onNodeWithText("OK").performClick()
        val activities = ApplicationProvider.getApplicationContext<Application>().getSystemService(ActivityManager::class.java)
        // The shadow's flag turns true once the app asks ActivityManager to clear its user data.
        // The test polls for up to 15 seconds.
        compose.waitUntil(15_000) { shadowOf(activities).isApplicationUserDataCleared }
    }

    @Test
    fun anAppearanceChosenFromItsMenuIsShownAndTheMenuCloses() {
        showSettings()
        // Opens the appearance menu from its current value and picks Dark.
        compose.onNodeWithText("Device settings").performClick()
        compose.onNodeWithText("Dark").performClick()
        // The menu has closed when "Device settings" is gone and just one "Dark" node (the shown
        // value) is left.
        compose.waitUntil(15_000) {
            compose.onAllNodesWithText("Device settings").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Dark").fetchSemanticsNodes().size == 1
        }
    }
}
