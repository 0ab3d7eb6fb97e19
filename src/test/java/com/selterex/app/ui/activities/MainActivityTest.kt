package com.selterex.app.ui.activities

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.di.appComponent
import app.home.feed.syncSchedule
import backend.BackendRule
import backend.BackendServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app as it starts: MainActivity, its nav graph and bars, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendServer()
    @get:Rule(order = 0)
    val backendRule = BackendRule(backend)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theAppStartsOnTheSchedule() {
        syncSchedule(appComponent())
        ActivityScenario.launch(MainActivity::class.java).use {
            // Today has no games in the backend's season; the day strip offers its days.
            waitForText("No games on this day")
            waitForText("Thu 4/3")
        }
    }
}
