package com.selterex.app.ui.activities

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.di.appComponent
import app.home.feed.syncSchedule
import backend.BackendRule
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: MainActivity under the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0)
    val backend = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = (appComponent().backgroundScope.get() as CoroutineScope).cancel()

    @Test
    fun theActivityStartsOnTheSchedule() {
        syncSchedule(appComponent())
        ActivityScenario.launch(MainActivity::class.java).use {
            // Today has no games in the backend's data; the day strip shows the days with games.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("No games on this day")).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Thu 4/3")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
