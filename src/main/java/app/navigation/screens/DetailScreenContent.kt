/*
 * Builds the game detail destination. It resolves a GameDetailViewModel from the current view
 * model store owner inside two nested composer groups, then calls GameDetailScreenUi.show with it.
 * Along with the view model it passes the caller's onBack unchanged and five callbacks bound to
 * navController. Three of these are RouteActions built with different numbers, one is a
 * NavigationAction and one is a LegendSheetOpener. Each of the five sits in its own remembered
 * slot and is replaced only when navController changes or the slot is EMPTY.
 */
package app.navigation.screens

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.composer.UiComposer
import app.composer.UiComposerSlots
import app.composer.endGroup
import app.composer.startGroup
import app.gamedetail.GameDetailScreenUi
import app.gamedetail.GameDetailViewModel
import app.routing.NavigationAction
import app.transition.DestinationScope
import app.ui.lambda.AppNavController
import app.ui.lambda.BackStackEntry
import app.viewmodelfactory.ViewModelFactories
import app.viewmodelowner.LocalOwners
import com.selterex.domain.response.LegendKey
import k7.a_2.g as createViewModelForClass

class DetailScreenContent(
    val onBack: Function1<Any?, Unit>,
    val navController: AppNavController
) : (DestinationScope, BackStackEntry, UiComposer, Int) -> Unit {
    override fun invoke(
        scope: DestinationScope,
        entry: BackStackEntry,
        composer: UiComposer,
        unused: Int
    ) {
        composer.startGroup(
            1890788296
        )
        val current = LocalOwners.current(
            composer
        )
        // An absent owner throws IllegalStateException with this message before the inner group is
        // opened.
        checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val viewModelQualifier = ViewModelFactories.qualifierFor(
            current,
            composer
        )
        composer.startGroup(
            1729797275
        )
        // Owners without a default factory fall back to CreationExtras.Empty.
        val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = createViewModelForClass(
            GameDetailViewModel::class.java,
            current,
            viewModelQualifier,
            defaultViewModelCreationExtras,
            composer
        )
        composer.endGroup(
            false
        )
        composer.endGroup(
            false
        )
        // If the lookup yields another type, this cast throws ClassCastException.
        val gameDetailViewModel = viewModel as GameDetailViewModel
        val changed = composer.changed(navController)
        var onSelectTab = composer.rememberedValue()
        // This rule repeats for all five callbacks: rebuild when navController differs from the
        // previous pass or nothing is stored yet, otherwise keep the stored instance. All five
        // changed checks compare the same navController.
        if (changed || onSelectTab == UiComposerSlots.EMPTY) {
            onSelectTab = RouteActions(
                navController,
                4
            )
            composer.updateRememberedValue(onSelectTab)
        }
        val changed_1 = composer.changed(navController)
        var onOpenGameA = composer.rememberedValue()
        if (changed_1 || onOpenGameA == UiComposerSlots.EMPTY) {
            onOpenGameA = RouteActions(
                navController,
                5
            )
            composer.updateRememberedValue(onOpenGameA)
        }
        val changed_2 = composer.changed(navController)
        var onOpenGameB = composer.rememberedValue()
        if (changed_2 || onOpenGameB == UiComposerSlots.EMPTY) {
            onOpenGameB = RouteActions(
                navController,
                6
            )
            composer.updateRememberedValue(onOpenGameB)
        }
        val changed_3 = composer.changed(navController)
        var onSelectLegendA = composer.rememberedValue()
        if (changed_3 || onSelectLegendA == UiComposerSlots.EMPTY) {
            // This is a NavigationAction rather than a RouteActions, and the screen receives it as
            // a two-argument callback.
            onSelectLegendA = NavigationAction(
                navController,
                2
            )
            composer.updateRememberedValue(onSelectLegendA)
        }
        val changed_4 = composer.changed(navController)
        var onSelectLegendB = composer.rememberedValue()
        if (changed_4 || onSelectLegendB == UiComposerSlots.EMPTY) {
            // LegendSheetOpener takes (Int, LegendKey) and builds a Route.Sheet.Legend from them
            // in the order key first.
            onSelectLegendB = LegendSheetOpener(
                navController
            )
            composer.updateRememberedValue(onSelectLegendB)
        }
        // Casting to a function type checks only the arity at runtime. A wrong parameter type
        // surfaces only when the screen invokes the callback. The trailing 0 ignores the incoming
        // Int.
        GameDetailScreenUi.show(
            gameDetailViewModel,
            onBack,
            onSelectTab as (Any?) -> Unit,
            onOpenGameA as (Any?) -> Unit,
            onOpenGameB as (Any?) -> Unit,
            onSelectLegendA as (Any?, Any?) -> Unit,
            onSelectLegendB as (Int, LegendKey) -> Unit,
            composer,
            0
        )
    }
}
