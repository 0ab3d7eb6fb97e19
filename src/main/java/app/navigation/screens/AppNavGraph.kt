/*
 * Sets up the navigation host. Unless the skip check passes, it seeds a Ref.ObjectRef<Tab> from
 * E5.a_2.H and builds two transition lambdas, each only when composer.H returns the X.j_2.a value.
 * It then hands these to m4.f_2.k along with the controller, the start destination and a
 * ScreenContentLambda that captures the tab holder, the top bar callback and the controller.
 */
package app.navigation.screens

import X.H
import X.N
import X.W
import X.f0
import X.i
import X.r
import X.x
import X.RestartScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route
import initializers.InitialValueLambda
import kotlin.jvm.internal.Ref
import navgraph.RestartLambda
import app.settings.ScreenContentLambda
import tabs.Tab
import topbar.TopBarState

/** Hosts the app's navigation graph starting at [startDestination]. */
fun AppNavGraph(
    navController: NavHostController,
    startDestination: Route.Screen.Schedule,
    onTopBarStateChange: (TopBarState) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.W(-1415740625)
    // Example: changed = 16 with both composer.i calls false gives 16 or 2 or 128 = 146, and 146
    // and 0x93 = 146, so the skip branch runs if composer.x() is true. With changed = 0 the result
    // is 130, so it never skips.
    val dirty = changed or
        (if (composer.i(navController)) 4 else 2) or
        (if (composer.i(onTopBarStateChange)) 256 else 128)
    // Skip when nothing changed and the composer allows skipping.
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.N()
    } else {
        val tabHolder = Ref.ObjectRef<Tab>()
        val keys = arrayOf<Any>()
        var initializer = composer.H()
        val empty: Any = X.j_2.a
        if (initializer === empty) {
            initializer = InitialValueLambda(2)
            composer.f0(initializer)
        }
        tabHolder.element = E5.a_2.H(keys, null, initializer as () -> Tab, composer, 3072, 6)
        var enterTransition = composer.H()
        if (enterTransition === empty) {
            enterTransition = B3.a_2(29)
            composer.f0(enterTransition)
        }
        val enter = enterTransition as (Any?) -> Any?
        var exitTransition = composer.H()
        if (exitTransition === empty) {
            exitTransition = NavHostTransition(0)
            composer.f0(exitTransition)
        }
        m4.f_2.k(
            navController, startDestination, null, null, null, enter, exitTransition as (Any?) -> Any?, null, null,
            ScreenContentLambda(tabHolder, onTopBarStateChange, navController, 7), composer,
            (dirty and 0xe) or 0xd80030,
        )
    }
    // This runs after either branch, and the RestartLambda keeps the raw changed value, not dirty.
    val scope: RestartScope? = composer.r()
    if (scope != null) {
        scope.d = RestartLambda(navController, startDestination, onTopBarStateChange, changed, 8)
    }
}
