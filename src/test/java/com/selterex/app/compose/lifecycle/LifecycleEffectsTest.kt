/*
 * Composes LifecycleEffect and LifecycleResumePauseEffect under a state flag, moves the activity
 * to STARTED and back to RESUMED, and removes them by clearing the flag. It then pauses the
 * activity again. The recorded lists show what each observer received while composed and that
 * nothing reaches the plain observer after it left.
 */
package com.selterex.app.compose.lifecycle

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule

/** The lifecycle effects in a composed screen, through its activity's pause and resume and their leaving the composition. */
@RunWith(RobolectricTestRunner::class)
class LifecycleEffectsTest {
    /**
     * Order 0 wraps the compose rule, so the host is ready before the compose rule launches its
     * activity.
     */
    @get:Rule(order = 0)
    val host = ComponentActivityRule()
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theObserversFollowTheLifecycleUntilTheyLeaveTheComposition() {
        // The activity is already resumed when the observer is added, so the lifecycle first
        // replays ON_CREATE, ON_START and ON_RESUME. The two moves then add ON_PAUSE and
        // ON_RESUME, and the pause after removal is absent.
        val events = mutableListOf<Lifecycle.Event>()
        val resumes = mutableListOf<String>()
        val observer = LifecycleEventObserver { _, event -> events += event }
        val resumePause = object : ResumePauseObserver {
            override fun onResume() { resumes += "resume" }
            override fun onPause() { resumes += "pause" }
        }
        // Clearing this later takes both effects out of the composition, which disposes them.
        val shown = mutableStateOf(true)
        compose.setContent {
            if (shown.value) {
                LifecycleEffect(observer, currentComposer, 0)
                LifecycleResumePauseEffect(resumePause, currentComposer, 0)
            }
        }
        compose.waitForIdle()
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        shown.value = false
        compose.waitForIdle()
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)

        assertEquals(
            listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_RESUME),
            events,
        )
        // Two resumes and two pauses are expected in alternation.
        assertEquals(listOf("resume", "pause", "resume", "pause"), resumes)
    }
}
