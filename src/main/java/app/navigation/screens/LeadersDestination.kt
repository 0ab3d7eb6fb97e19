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
import kotlin.jvm.internal.Ref
import bririro.LeadersViewModel
import tabs.Tab
import tabscreens.LeadersScreen
import topbar.TopBarState
import unnamed.NavControllerBiAction

/** Navigation destination showing the stat leaders screen; marks the stat leaders tab as selected. */
class LeadersDestination(
    @JvmField val tabHolder: Ref.ObjectRef<Tab>,
    @JvmField val onTopBarStateChange: (TopBarState) -> Unit,
    @JvmField val navController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composable: Int,
    ) {
        // This is set on every pass, before view model resolution, so Tab.BririRo is recorded
        // even when resolution below throws.
        tabHolder.element = Tab.BririRo
        // Resolve the view model from the current ViewModelStoreOwner.
        composer.V(1890788296)
        // Throws IllegalStateException when no ViewModelStoreOwner is reachable from the composer.
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        val created: ViewModel = k7.a_2.g(LeadersViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        // Throws ClassCastException if the created view model is not a LeadersViewModel.
        val viewModel = created as LeadersViewModel
        val navController = this.navController

        // Callbacks are remembered and recreated only when the nav controller changes.
        val firstChanged = composer.i(navController)
        var firstCallback = composer.H()
        val empty: Any = X.j_2.a
        if (firstChanged || firstCallback === empty) {
            // 13 and 14 give two distinct single-argument callbacks. 13 becomes onFirst and 14
            // becomes onSecond.
            firstCallback = NavControllerAction(navController, 13)
            composer.f0(firstCallback)
        }
        val onFirst = firstCallback as (Any?) -> Unit
        val selectionChanged = composer.i(navController)
        var selectionCallback = composer.H()
        if (selectionChanged || selectionCallback === empty) {
            // The two-argument callback uses NavControllerBiAction with 3 and is passed between
            // onFirst and onSecond. Keep that argument order when editing the call.
            selectionCallback = NavControllerBiAction(navController, 3)
            composer.f0(selectionCallback)
        }
        val onSelection = selectionCallback as (Any?, Any?) -> Unit
        val secondChanged = composer.i(navController)
        var secondCallback = composer.H()
        if (secondChanged || secondCallback === empty) {
            secondCallback = NavControllerAction(navController, 14)
            composer.f0(secondCallback)
        }
        val onSecond = secondCallback as (Any?) -> Unit
        LeadersScreen(viewModel, onTopBarStateChange, onFirst, onSelection, onSecond, composer, 0)
    }
}
