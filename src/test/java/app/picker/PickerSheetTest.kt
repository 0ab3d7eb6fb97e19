/*
 * Composes the picker sheet content inside a NavHost that starts at the Schedule route, taps its
 * "Standings" entry and waits for the Standings destination to appear. A remembered ViewModelOwner
 * supplies PickerViewModel, so the sheet does not take its model from the nav back-stack entry.
 * The Standings destination is only a placeholder text, and its appearance shows that the
 * navigation happened. The activity rule (order 1) runs outside the compose rule (order 2).
 */
package app.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.screens.PickerSheetContent
import com.selterex.app.navigation.Route
import kotlin.jvm.internal.Ref
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule
import testing.ViewModelOwner

/** The menu sheet (PickerSheetContent) over the schedule: a picked entry opens its screen. */
@RunWith(RobolectricTestRunner::class)
class PickerSheetTest {
    /**
     * The lower order wraps the compose rule, so the host activity rule is applied before content
     * is set.
     */
    @get:Rule(order = 1)
    val hostActivity = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun pickingAnEntryOpensItsScreen() {
        // A mutable holder passed into PickerSheetContent, starting at PickerType.Schedule.
        val selection = Ref.ObjectRef<Any?>().apply { element = PickerType.Schedule }
        compose.setContent {
            val nav = rememberNavController()
            // remember keeps one owner across recompositions, so the PickerViewModel factory runs
            // once.
            val owner = remember { ViewModelOwner { PickerViewModel() } }
            NavHost(nav, startDestination = Route.Screen.Schedule) {
                composable<Route.Screen.Schedule> { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        // PickerSheetContent returns a composable lambda. It is called directly
                        // with Column's scope, the back-stack entry, the current composer and 0.
                        Column { PickerSheetContent(selection, nav).invoke(this, entry, currentComposer, 0) }
                    }
                }
                // A plain text target whose appearance shows that the Standings route was
                // navigated to.
                composable<Route.Screen.Standings> { Text("Standings screen") }
            }
        }
        compose.onNodeWithText("Standings").performClick()
        // fetchSemanticsNodes does not throw while navigation is still pending, so waitUntil can
        // keep polling for up to 15 seconds.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Standings screen").fetchSemanticsNodes().isNotEmpty() }
    }
}
