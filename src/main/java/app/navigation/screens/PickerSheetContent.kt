/*
 * Shows the picker bottom sheet. It resolves a PickerViewModel from the current view model store
 * owner and reads the picker type held in the selection reference. It then passes both, together
 * with a RouteActions callback bound to navController, to PickerSheetUi.show. The callback is
 * cached in a remembered slot and rebuilt only when navController changes or the slot is EMPTY.
 * The scope, entry and trailing Int parameters are not read.
 */
package app.navigation.screens

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.composer.UiComposer
import app.composer.UiComposerSlots
import app.composer.endGroup
import app.composer.startGroup
import app.picker.PickerSheetUi
import app.picker.PickerType
import app.picker.PickerViewModel
import app.sheet.BottomSheetScope
import app.ui.lambda.AppNavController
import app.ui.lambda.BackStackEntry
import app.viewmodelfactory.ViewModelFactories
import app.viewmodelowner.LocalOwners
import kotlin.jvm.internal.Ref
import k7.a_2.g as createViewModelForClass

class PickerSheetContent(
    val selection: Ref.ObjectRef<Any?>,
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
        // A missing owner throws IllegalStateException with this message while the outer composer
        // group is open.
        checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val viewModelQualifier = ViewModelFactories.qualifierFor(
            current,
            composer
        )
        composer.startGroup(
            1729797275
        )
        // Owners without a default factory contribute CreationExtras.Empty.
        val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = createViewModelForClass(
            PickerViewModel::class.java,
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
        val pickerViewModel = viewModel as PickerViewModel
        // The type is whatever was last stored in selection.element. If that is null or not a
        // PickerType, this cast throws before the sheet renders. For example, after a
        // ScheduleScreenContent holding the same reference has run, the type is
        // PickerType.Schedule.
        val type = selection.element as PickerType
        val changed = composer.changed(navController)
        var onSelect = composer.rememberedValue()
        // A new RouteActions is built only on the first pass or after navController changes;
        // otherwise the stored one is reused.
        if (changed || onSelect == UiComposerSlots.EMPTY) {
            onSelect = RouteActions(
                navController,
                3
            )
            composer.updateRememberedValue(onSelect)
        }
        // The trailing 0 is passed regardless of the incoming Int.
        PickerSheetUi.show(
            pickerViewModel,
            type,
            onSelect as (Any?) -> Unit,
            composer,
            0
        )
    }
}
