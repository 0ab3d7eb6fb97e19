/*
 * Displays the player profile screen for a back stack entry. Each invoke resolves a
 * PlayerProfileViewModel from the current owner and builds two NavControllerAction callbacks over
 * the captured controller. It passes them, with the top bar callback, to PlayerProfileScreen.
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
import playerprofile.PlayerProfileScreen
import playerprofile.PlayerProfileViewModel
import topbar.TopBarState

/** Navigation destination showing the player profile screen. */
class PlayerProfileDestination(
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
        // When o2.a_2.a returns null this throws IllegalStateException and nothing below runs, so
        // PlayerProfileScreen is not called on that pass.
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        // The same owner, factory and extras go to k7.a_2.g; the extras come from the owner itself
        // only when it implements HasDefaultViewModelProviderFactory.
        val created: ViewModel = k7.a_2.g(PlayerProfileViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = created as PlayerProfileViewModel
        val navController = this.navController

        // Callbacks are remembered and recreated only when the nav controller changes.
        val firstChanged = composer.i(navController)
        var firstCallback = composer.H()
        val empty: Any = X.j_2.a
        // A new NavControllerAction(navController, 15) replaces the value from composer.H only
        // when composer.i flags the controller or that value is the X.j_2.a object. The second
        // block repeats this with 16.
        if (firstChanged || firstCallback === empty) {
            firstCallback = NavControllerAction(navController, 15)
            composer.f0(firstCallback)
        }
        val onFirst = firstCallback as (Any?) -> Unit
        val secondChanged = composer.i(navController)
        var secondCallback = composer.H()
        if (secondChanged || secondCallback === empty) {
            secondCallback = NavControllerAction(navController, 16)
            composer.f0(secondCallback)
        }
        val onSecond = secondCallback as (Any?) -> Unit
        PlayerProfileScreen(viewModel, onTopBarStateChange, onFirst, onSecond, composer, 0)
    }
}
