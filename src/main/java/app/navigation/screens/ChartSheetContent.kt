/*
 * Renders the chart bottom sheet. Each invocation looks up the current view model store owner and
 * resolves a ChartViewModel through the imported createViewModelForClass, nested inside two
 * composer groups. It then passes that view model and two callbacks bound to navController to
 * SheetScreens.chartSheet. Both callbacks are kept in remembered slots and rebuilt only when
 * navController changes. The scope, entry and trailing Int parameters are never read.
 */
package app.navigation.screens

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.chart.ChartViewModel
import app.composer.UiComposer
import app.composer.UiComposerSlots
import app.composer.endGroup
import app.composer.startGroup
import app.sheet.BottomSheetScope
import app.sheets.SheetScreens
import app.ui.lambda.AppNavController
import app.ui.lambda.BackStackEntry
import app.ui.lambda.NavThunk
import app.viewmodelfactory.ViewModelFactories
import app.viewmodelowner.LocalOwners
import k7.a_2.g as createViewModelForClass

class ChartSheetContent(
    val navController: AppNavController
) : (BottomSheetScope, BackStackEntry, UiComposer, Int) -> Unit {
    override fun invoke(
        scope: BottomSheetScope,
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
        // If no owner is present, this throws IllegalStateException with this message while the
        // outer group opened just above is still open.
        checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val viewModelQualifier = ViewModelFactories.qualifierFor(
            current,
            composer
        )
        composer.startGroup(
            1729797275
        )
        // An owner that has a default factory supplies its own creation extras. Any other owner
        // gets CreationExtras.Empty, so the view model lookup always receives an extras object.
        val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = createViewModelForClass(
            ChartViewModel::class.java,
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
        // If the lookup returns anything other than a ChartViewModel, this cast throws
        // ClassCastException.
        val chartViewModel = viewModel as ChartViewModel
        val changed = composer.changed(navController)
        var onDismiss = composer.rememberedValue()
        // The stored dismiss callback is reused unless navController changed since the last pass
        // or the slot still holds the EMPTY marker, as on the first pass. In those cases a new
        // NavThunk is built and stored.
        if (changed || onDismiss == UiComposerSlots.EMPTY) {
            onDismiss = NavThunk(
                navController,
                8
            )
            composer.updateRememberedValue(onDismiss)
        }
        val changed_1 = composer.changed(navController)
        var onLegend = composer.rememberedValue()
        // The legend callback follows the same rebuild rule in its own slot, but holds a
        // RouteActions instead of a NavThunk.
        if (changed_1 || onLegend == UiComposerSlots.EMPTY) {
            onLegend = RouteActions(
                navController,
                2
            )
            composer.updateRememberedValue(onLegend)
        }
        // The trailing 0 is passed as is, whatever Int this invocation received.
        SheetScreens.chartSheet(
            chartViewModel,
            onDismiss as () -> Unit,
            onLegend as (Any?) -> Unit,
            composer,
            0
        )
    }
}
