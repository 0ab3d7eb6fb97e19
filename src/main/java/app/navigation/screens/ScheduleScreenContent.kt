/*
 * Builds the schedule destination. On each invocation it first records PickerType.Schedule in the
 * selection reference. It then resolves a ScheduleViewModel from the current view model store
 * owner and calls ScheduleScreenUi.show with it, the caller's onSelect and three callbacks bound
 * to navController. The back callback is a NavThunk and the two actions are RouteActions built
 * with 0 and 1. Each callback sits in its own remembered slot and is rebuilt only when
 * navController changes or the slot is EMPTY. A PickerSheetContent given the same reference reads
 * the stored type.
 */
package app.navigation.screens

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.composer.UiComposer
import app.composer.UiComposerSlots
import app.composer.endGroup
import app.composer.startGroup
import app.home.feed.ScheduleScreenUi
import app.home.feed.ScheduleViewModel
import app.picker.PickerType
import app.transition.DestinationScope
import app.ui.lambda.AppNavController
import app.ui.lambda.BackStackEntry
import app.ui.lambda.NavThunk
import app.viewmodelfactory.ViewModelFactories
import app.viewmodelowner.LocalOwners
import kotlin.jvm.internal.Ref
import k7.a_2.g as createViewModelForClass

class ScheduleScreenContent(
    val selection: Ref.ObjectRef<Any?>,
    val onSelect: Function1<Any?, Unit>,
    val navController: AppNavController
) : (DestinationScope, BackStackEntry, UiComposer, Int) -> Unit {
    override fun invoke(
        scope: DestinationScope,
        entry: BackStackEntry,
        composer: UiComposer,
        unused: Int
    ) {
        // Remembers which picker type the schedule screen last opened.
        selection.element = PickerType.Schedule
        // The selection write comes before this group and the owner check, so the type is recorded
        // even if the check then throws.
        composer.startGroup(
            1890788296
        )
        val current = LocalOwners.current(
            composer
        )
        // An absent owner throws IllegalStateException with this message.
        checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val viewModelQualifier = ViewModelFactories.qualifierFor(
            current,
            composer
        )
        composer.startGroup(
            1729797275
        )
        // Owners lacking a default factory get CreationExtras.Empty.
        val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = createViewModelForClass(
            ScheduleViewModel::class.java,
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
        // If the lookup returns another type, this cast throws ClassCastException.
        val scheduleViewModel = viewModel as ScheduleViewModel
        val changed = composer.changed(navController)
        var onBack = composer.rememberedValue()
        // The back NavThunk is kept across passes and replaced only when navController changes or
        // the slot is empty. The two action callbacks below follow the same rule in their own
        // slots.
        if (changed || onBack == UiComposerSlots.EMPTY) {
            onBack = NavThunk(
                navController,
                4
            )
            composer.updateRememberedValue(onBack)
        }
        val changed_1 = composer.changed(navController)
        var onFirstAction = composer.rememberedValue()
        if (changed_1 || onFirstAction == UiComposerSlots.EMPTY) {
            onFirstAction = RouteActions(
                navController,
                0
            )
            composer.updateRememberedValue(onFirstAction)
        }
        val changed_2 = composer.changed(navController)
        var onSecondAction = composer.rememberedValue()
        if (changed_2 || onSecondAction == UiComposerSlots.EMPTY) {
            onSecondAction = RouteActions(
                navController,
                1
            )
            composer.updateRememberedValue(onSecondAction)
        }
        // onSelect is passed through exactly as received, without caching. The trailing 0 ignores
        // the incoming Int.
        ScheduleScreenUi.show(
            scheduleViewModel,
            onSelect,
            onBack as () -> Unit,
            onFirstAction as (Any?) -> Unit,
            onSecondAction as (Any?) -> Unit,
            composer,
            0
        )
    }
}
