/*
 * Displays the team list for a back stack entry whose route is Route.Screen.TeamList. Each invoke
 * reads showBackButton from that route and reports it as a TopBarState through
 * onTopBarStateChange. It then resolves a TeamListViewModel and passes it, with two
 * NavControllerAction callbacks, to TeamListScreen, which is not given the top bar callback.
 */
package app.navigation.screens

import X.H
import X.V
import X.f0
import X.i
import X.p
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route
import teamlist.TeamListScreen
import teamlist.TeamListViewModel
import topbar.TopBarState

/** TeamListRoute with showBackButton parameterization. */
class TeamListDestination(
    @JvmField val onTopBarStateChange: (TopBarState) -> Unit,
    @JvmField val navController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composable: Int,
    ) {
        // The result of a.a_2.T is cast to Route.Screen.TeamList; any other value throws
        // ClassCastException before the top bar is updated.
        val route = a.a_2.T(backStackEntry, Route.Screen.TeamList::class) as Route.Screen.TeamList
        val topBarState = TopBarState(route.showBackButton)
        // This is called directly on each invoke, before the owner lookup, so the top bar state is
        // sent even when that lookup throws IllegalStateException.
        onTopBarStateChange.invoke(topBarState)
        // Resolve the view model from the current ViewModelStoreOwner.
        composer.V(1890788296)
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        val created: ViewModel = k7.a_2.g(TeamListViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = created as TeamListViewModel
        val navController = this.navController

        // Callbacks are remembered and recreated only when the nav controller changes.
        val firstChanged = composer.i(navController)
        var firstCallback = composer.H()
        val empty: Any = X.j_2.a
        if (firstChanged || firstCallback === empty) {
            // The callback is built with 17, and the next block's with 18, whenever composer.i
            // flags the controller or composer.H returns the X.j_2.a object.
            firstCallback = NavControllerAction(navController, 17)
            composer.f0(firstCallback)
        }
        val onFirst = firstCallback as (Any?) -> Unit
        val secondChanged = composer.i(navController)
        var secondCallback = composer.H()
        if (secondChanged || secondCallback === empty) {
            secondCallback = NavControllerAction(navController, 18)
            composer.f0(secondCallback)
        }
        // The second callback is cast inline; its value comes from composer.H or from the block
        // just above.
        TeamListScreen(viewModel, onFirst, secondCallback as (Any?) -> Unit, composer, 0)
    }
}
