/*
 * Displays the standings screen for a back stack entry. Each invoke first records Tab.Standings in
 * the shared tab holder, then resolves a StandingsViewModel. It passes the view model, the top bar
 * callback, one NavControllerAction and a LegendSheetHandler, both bound to the captured
 * controller, to StandingsScreen.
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
import kotlin.jvm.internal.Ref
import app.ui.standings.StandingsViewModel
import tabs.Tab
import tabscreens.StandingsScreen
import topbar.TopBarState

/** Navigation destination showing the standings screen; marks the standings tab as selected. */
class StandingsDestination(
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
        // The write lands in the Ref.ObjectRef passed in at construction, so any other holder of
        // that reference sees Tab.Standings. It happens even if the owner lookup below throws.
        tabHolder.element = Tab.Standings
        // Resolve the view model from the current ViewModelStoreOwner.
        composer.V(1890788296)
        // This throws IllegalStateException when no owner is available.
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        val created: ViewModel = k7.a_2.g(StandingsViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = created as StandingsViewModel
        val navController = this.navController

        // Callbacks are remembered and recreated only when the nav controller changes.
        val firstChanged = composer.i(navController)
        var firstCallback = composer.H()
        val empty: Any = X.j_2.a
        if (firstChanged || firstCallback === empty) {
            firstCallback = NavControllerAction(navController, 12)
            composer.f0(firstCallback)
        }
        val onFirst = firstCallback as (Any?) -> Unit
        val legendChanged = composer.i(navController)
        var legendCallback = composer.H()
        if (legendChanged || legendCallback === empty) {
            // LegendSheetHandler has the same body as LegendSheetNavigator: called as (eventId,
            // key) it navigates to Route.Sheet.Legend(key, eventId), so (3, key) gives Legend(key,
            // 3).
            legendCallback = LegendSheetHandler(navController)
            composer.f0(legendCallback)
        }
        // The cast is unchecked, so wrong argument types fail with ClassCastException only when
        // the callback is invoked.
        val onLegendLeaderClick = legendCallback as (Any?, Any?) -> Unit
        StandingsScreen(viewModel, onTopBarStateChange, onFirst, onLegendLeaderClick, composer, 0)
    }
}
