/*
 * Builds a NavHost from untyped arguments. k casts the transition lambdas and the graph builder to
 * NavHost's function types and fills defaults for missing ones. It then runs the NavHost
 * composable with the caller's composer. Null enter and exit transitions become None. Null pop
 * transitions reuse whichever enter and exit were chosen. A null modifier becomes the empty
 * Modifier, and a null alignment becomes TopStart.
 */
package m4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass

/** navigation-compose's NavHost under a minified name; null pop transitions fall back to enter/exit, as NavHost's defaults do. */
object f_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(
        navController: NavHostController,
        startDestination: Any,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: KClass<*>?,
        enterTransition: ((Any?) -> Any?)?,
        exitTransition: ((Any?) -> Any?)?,
        popEnterTransition: ((Any?) -> Any?)?,
        popExitTransition: ((Any?) -> Any?)?,
        builder: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        // The cast is unchecked, so it succeeds for any lambda; receiver and result types only
        // matter when NavHost calls it.
        val enter = (enterTransition ?: { EnterTransition.None }) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        val exit = (exitTransition ?: { ExitTransition.None }) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        // Wrapping NavHost in a composable lambda and casting it to a (Composer, Int) function
        // lets this plain function invoke it directly with the given composer.
        val content: @Composable () -> Unit = {
            NavHost(
                navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route,
                enterTransition = enter, exitTransition = exit,
                popEnterTransition = (popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?) ?: enter,
                popExitTransition = (popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?) ?: exit,
                builder = builder as NavGraphBuilder.() -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
