package testing

import android.content.pm.ActivityInfo
import android.view.Choreographer
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Declares ComponentActivity, the compose rule's host, to Robolectric's package manager (the app's
 * manifest has no place for it); order it before createComposeRule(). It also hands Compose's main
 * dispatcher this test's Choreographer: the dispatcher is made once per JVM and keeps the
 * Choreographer of the test that made it, whose last frame, after Robolectric resets the clock for
 * the next test, can lie ahead of that test's time and hold back its frames, and whose posts
 * Robolectric drops at a test's end, so that a later test's compose never gets idle
 * (robolectric/robolectric#7055).
 */
class ComponentActivityRule : ExternalResource() {
    override fun before() {
        val main = AndroidUiDispatcher.Main
        val dispatcher = main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
        ReflectionHelpers.setField(main[MonotonicFrameClock], "choreographer", choreographer)
        // A post of the dispatcher's that the last test's end dropped leaves it waiting for that
        // post: post its queue anew.
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = context.packageName
        })
    }
}
