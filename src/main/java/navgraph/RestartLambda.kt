/*
 * Replays AppNavGraph as a (Composer, Int) function, using the controller, start destination and
 * top-bar callback it captured.
 */
package navgraph

import app.navigation.screens.AppNavGraph
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route
import topbar.TopBarState

/** Runs AppNavGraph again (kind 8) with the arguments it was first called with. */
class RestartLambda(
    private val navController: NavHostController,
    private val startDestination: Route.Screen.Schedule,
    private val onTopBarStateChange: (TopBarState) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument and kind are ignored; ORing 1 sets bit 0 of the changed mask, Compose's
     * force flag, before updateChangedFlags adjusts it.
     */
    override fun invoke(composer: Composer, force: Int) =
        AppNavGraph(navController, startDestination, onTopBarStateChange, composer, updateChangedFlags(changed or 1))
}
