/*
 * Launches MainActivity against the test backend, changes settings through the settings screen
 * reached from the schedule's menu, and checks what the running app then shows or sets. The
 * backend rule is outer to the empty compose rule, and each test opens its own ActivityScenario,
 * which the compose rule then drives. Helpers wait on screen text, because loads and redraws
 * finish later than the taps. openSettings must start from the schedule, tapSetting scrolls the
 * one scrollable list, and colorAt draws the window into a bitmap to read real pixels under native
 * graphics mode. Teardown stops the app's background work and resets the default time zone before
 * the next test.
 */
package com.selterex.app.ui.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.data.SettingsDataSource
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** What the settings change in the running app, each chosen from the schedule's ☰ → Settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsEffectsTest {
    /**
     * Order 0 makes this the outer rule, so the backend is up before any activity starts and is
     * torn down after the compose rule.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    /**
     * An empty rule launches nothing itself; the tests start MainActivity through
     * ActivityScenario, and the rule finds and drives what it shows.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        (appComponent().backgroundScope.get() as CoroutineScope).cancel()
        // Null drops any default zone set during a test, so the next test reads the zone afresh.
        TimeZone.setDefault(null)
        // Lets main-thread work queued by the cancellation run before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * This is an exact, whole-text match, and waitUntil throws once 15 seconds pass with no
     * matching node.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The settings screen, from the schedule's menu, once it has read the stored settings (weather off, not its opening state). */
    private fun openSettings() {
        // The schedule's menu must be on screen, because onNodeWithText fails if the text is
        // missing or appears more than once.
        compose.onNodeWithText("☰").performClick()
        compose.onNodeWithText("Settings").performClick()
        // Appearance marks the settings screen as shown.
        waitForText("Appearance")
        // The Weather row may lie below the window, and its switch must be composed before its
        // state can be checked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Weather"))
        compose.waitUntil(15_000) { compose.onAllNodes(isOff() and hasParent(hasText("Weather"))).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The settings list scrolled to [row], which is tapped. */
    private fun tapSetting(row: String) {
        // hasScrollAction must match exactly one node, so this works only while no sheet with its
        // own list is open.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }

    private fun ActivityScenario<MainActivity>.back() = onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Thu 4/3: game 1005 under way (HCG 2, 64°), game 1006 at 18:10 UTC (1:10 PM in Chicago). */
    private fun openGameDay() {
        // The schedule opens on a day without games. The day strip is found as the scrollable that
        // holds Tue 4/1, so the game list is not scrolled by mistake.
        waitForText("No games on this day")
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Tue 4/1"))).performScrollToNode(hasText("Thu 4/3"))
        compose.onNodeWithText("Thu 4/3").performClick()
        // Inning 6 shows once game 1005's live state has loaded.
        waitForText("Inning 6")
    }

    /** The window's colour at the top-left corner of the first node showing [text]. */
    private fun ActivityScenario<MainActivity>.colorAt(text: String): Int {
        // Bounds are in window pixels, the same space as the decor view the bitmap is drawn from.
        val at = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInWindow.topLeft
        // Set inside onActivity, which runs its block on the main thread before returning.
        var color = 0
        onActivity {
            val view = it.window.decorView
            // The whole decor view is drawn into a bitmap of its own size, and the pixel at the
            // node's top-left corner is read as an ARGB int.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            color = bitmap.getPixel(at.x.toInt(), at.y.toInt())
        }
        return color
    }

    @Test
    fun aThemeAndDarkRedrawTheAppAtOnce() {
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            waitForText("No games on this day")
            // The news screen sits under the app's bar, drawn in the theme's colour.
            compose.onNodeWithText("News").performClick()
            // The literal is above Int.MAX_VALUE, so Kotlin makes it a Long; toInt turns it into
            // the negative Int that getPixel returns.
            assertEquals(0xFF0288D1.toInt(), app.colorAt("Baseball Scores"))
            // Goes back to the schedule, since openSettings starts from its menu.
            compose.onNodeWithText("Scores").performClick()
            openSettings()
            // The first pick is kept though its sheet closes at once.
            tapSetting("Color theme")
            // Orange shows once the theme sheet's list is up.
            waitForText("Orange")
            // With the sheet open there are two scrollables, and the last one is the sheet's. It
            // is scrolled by item key because Teal may not be composed yet.
            compose.onAllNodes(hasScrollAction()).onLast().performScrollToKey("color-Teal")
            compose.onNodeWithText("Teal").performClick()
            waitForText("Teal")
            app.back()
            compose.onNodeWithText("News").performClick()
            // waitUntil is used rather than an assert because the redraw in the new colour can
            // come after the screen shows.
            compose.waitUntil(15_000) { app.colorAt("Baseball Scores") == 0xFF00897B.toInt() }

            compose.onNodeWithText("Scores").performClick()
            openSettings()
            // This row opens the light and dark choices.
            tapSetting("Device settings")
            waitForText("Dark")
            // Sampled before the change; the test checks only that this pixel changes, not which
            // colour it becomes.
            val light = app.colorAt("Appearance")
            compose.onNodeWithText("Dark").performClick()
            compose.waitUntil(15_000) { app.colorAt("Appearance") != light }
        }
    }

    @Test
    fun aTimeZoneMovesTheGameTimes() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openGameDay()
            // Before a zone is picked, the test expects game times in the JVM's default zone: in
            // UTC, 18:10 formats as 6:10 PM.
            waitForText(Instant.parse("2025-04-03T18:10:00Z").atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a")))
            openSettings()
            tapSetting("Time zone")
            waitForText("Central")
            compose.onNodeWithText("Central").performClick()
            // Central Standard Time appearing marks the pick as taken.
            waitForText("Central Standard Time")
            it.back()
            waitForText("1:10 PM")
        }
    }

    @Test
    fun hiddenScoresWeatherAndLongNamesChangeTheScheduleRows() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openGameDay()
            // There are two spaces between team and score, matched exactly, and the score is still
            // shown before it is hidden.
            waitForText("HCG  2")
            // Weather starts off, so no 64° text is anywhere.
            assertEquals(0, compose.onAllNodesWithText("64°").fetchSemanticsNodes().size)
            openSettings()
            // Each of these three taps flips one switch, and the wait below expects all three to
            // end up on.
            tapSetting("Hide today's scores")
            tapSetting("Weather")
            tapSetting("Long team names")
            // The schedule reads the three switches when it shows again: back once they are stored.
            val settings = appComponent().settingsDataSource.get() as SettingsDataSource
            compose.waitUntil(15_000) { listOf("feature-enabled", "show-weather", "long-names").all { key -> settings.flag(key) == true } }
            it.back()
            waitForText("64°")
            // The full team name now shows where the row showed HCG before.
            compose.onNodeWithText("Harbor City Gulls").assertExists()
        }
    }

    @Test
    fun keepScreenOnSetsTheWindowFlag() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val flags = { var f = 0; scenario.onActivity { f = it.window.attributes.flags }; f and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
            waitForText("No games on this day")
            // The flag is clear before the setting is touched.
            assertEquals(0, flags())
            openSettings()
            tapSetting("Keep screen on")
            compose.waitUntil(15_000) { flags() != 0 }
            // A second tap turns the switch off, and the flag clears again.
            tapSetting("Keep screen on")
            compose.waitUntil(15_000) { flags() == 0 }
        }
    }
}
