/*
 * Displays the game day screen for a back stack entry. Each invoke looks up a ViewModelStoreOwner
 * and obtains a GameDayViewModel through k7.a_2.g. It then builds five navigation callbacks bound
 * to the captured controller and passes them, with the top bar callback, to GameDayScreen. Unlike
 * the tab destinations, it writes no tab value and never calls onTopBarStateChange itself.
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
import gameday.GameDayScreen
import gameday.GameDayViewModel
import topbar.TopBarState

/** Navigation destination showing the game day screen. */
class GameDayDestination(
    @JvmField val onTopBarStateChange: (TopBarState) -> Unit,
    @JvmField val navController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composable: Int,
    ) {
        // Resolve the view model from the current ViewModelStoreOwner.
        composer.V(1890788296)
        // A null owner ends the pass with IllegalStateException before any view model or callback
        // is created.
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
        // extras; any other owner gets n2.a_2.b.
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        val created: ViewModel = k7.a_2.g(GameDayViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        // The cast throws ClassCastException if k7.a_2.g returns some other ViewModel type.
        val viewModel = created as GameDayViewModel
        val navController = this.navController

        // Callbacks are remembered and recreated only when the nav controller changes.
        val firstChanged = composer.i(navController)
        var firstCallback = composer.H()
        val empty: Any = X.j_2.a
        // The callback is rebuilt and handed to composer.f0 when composer.i reports the controller
        // as changed or composer.H returns the same X.j_2.a value held in empty. Otherwise the
        // value from composer.H is reused.
        if (firstChanged || firstCallback === empty) {
            firstCallback = NavControllerAction(navController, 7)
            composer.f0(firstCallback)
        }
        val onFirst = firstCallback as (Any?) -> Unit
        // Each block calls composer.i and composer.H again instead of reusing firstChanged, so all
        // five blocks run the same sequence of composer calls on every pass. The first four blocks
        // differ only in the integer given to NavControllerAction.
        val secondChanged = composer.i(navController)
        var secondCallback = composer.H()
        if (secondChanged || secondCallback === empty) {
            secondCallback = NavControllerAction(navController, 8)
            composer.f0(secondCallback)
        }
        val onSecond = secondCallback as (Any?) -> Unit
        val thirdChanged = composer.i(navController)
        var thirdCallback = composer.H()
        if (thirdChanged || thirdCallback === empty) {
            thirdCallback = NavControllerAction(navController, 9)
            composer.f0(thirdCallback)
        }
        val onThird = thirdCallback as (Any?) -> Unit
        val fourthChanged = composer.i(navController)
        var fourthCallback = composer.H()
        if (fourthChanged || fourthCallback === empty) {
            fourthCallback = NavControllerAction(navController, 10)
            composer.f0(fourthCallback)
        }
        val onFourth = fourthCallback as (Any?) -> Unit
        val selectionChanged = composer.i(navController)
        var selectionCallback = composer.H()
        if (selectionChanged || selectionCallback === empty) {
            selectionCallback = GameDayNavigator(navController)
            composer.f0(selectionCallback)
        }
        val onSelection = selectionCallback as (Any?, Any?) -> Unit
        GameDayScreen(viewModel, onTopBarStateChange, onFirst, onSecond, onThird, onFourth, onSelection, composer, 0)
    }
}
