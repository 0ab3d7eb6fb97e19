/*
 * Displays the scoreboard for a back stack entry. Each invoke resolves a ScoreboardViewModel, then
 * builds one NavControllerAction callback and one LegendSheetNavigator, both over the captured
 * controller. It passes them, with the top bar callback, to ScoreboardScreen.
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
import scoreboard.ScoreboardScreen
import scoreboard.ScoreboardViewModel
import topbar.TopBarState

/** Navigation destination showing the scoreboard screen. */
class ScoreboardDestination(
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
        // A missing owner throws IllegalStateException before the view model is requested.
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        val created: ViewModel = k7.a_2.g(ScoreboardViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        // This throws ClassCastException if k7.a_2.g returns another ViewModel type.
        val viewModel = created as ScoreboardViewModel
        val navController = this.navController

        // Callbacks are remembered and recreated only when the nav controller changes.
        val firstChanged = composer.i(navController)
        var firstCallback = composer.H()
        val empty: Any = X.j_2.a
        if (firstChanged || firstCallback === empty) {
            firstCallback = NavControllerAction(navController, 11)
            composer.f0(firstCallback)
        }
        val onFirst = firstCallback as (Any?) -> Unit
        // composer.i is called again here rather than reusing firstChanged, so this block makes
        // its own check of the controller.
        val legendChanged = composer.i(navController)
        var legendCallback = composer.H()
        if (legendChanged || legendCallback === empty) {
            legendCallback = LegendSheetNavigator(navController)
            composer.f0(legendCallback)
        }
        // The cast to (Any?, Any?) -> Unit is unchecked. LegendSheetNavigator's bridge casts the
        // arguments to Int and LegendKey when called, so onLegend(5, key) navigates to
        // Route.Sheet.Legend(key, 5), and any other argument types throw ClassCastException.
        val onLegend = legendCallback as (Any?, Any?) -> Unit
        ScoreboardScreen(viewModel, onTopBarStateChange, onFirst, onLegend, composer, 0)
    }
}
