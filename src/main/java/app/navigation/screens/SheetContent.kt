/*
 * Renders one of seven bottom sheets chosen by the fixed index. Indices 0 to 5 resolve
 * WidgetConfigViewModel, AlarmViewModel, PanelViewModel, OptionsViewModel,
 * ServerAlertSheetViewModel and TimeZoneViewModel in that order. Every other value, including
 * negatives, resolves SettingsViewModel2. Each branch runs the same sequence: open the outer
 * group, fetch the owner and fail if it is absent, get a qualifier, open the inner group, resolve
 * the view model with the owner's extras, and close both groups. It then builds or reuses a
 * NavThunk dismiss callback and hands the view model and callback to that sheet's UI call.
 */
package app.navigation.screens

import androidx.glance.appwidget.protobuf.Z_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.alarm.ui.AlarmViewModel
import app.composer.UiComposer
import app.composer.UiComposerSlots
import app.composer.endGroup
import app.composer.startGroup
import app.options.OptionsViewModel
import app.optionssheet.OptionsSheetUi
import app.panel.PanelViewModel
import app.panelsheet.PanelSheetUi
import app.serveralert.ServerAlertSheetViewModel
import app.serveralertsheet.ServerAlertSheetUi
import app.settings.SettingsViewModel2
import app.settings.TimeZoneViewModel
import app.settingssheet.SettingsSheetUi
import app.sheet.BottomSheetScope
import app.sheets.SheetScreens
import app.ui.lambda.AppNavController
import app.ui.lambda.BackStackEntry
import app.ui.lambda.NavThunk
import app.viewmodelfactory.ViewModelFactories
import app.viewmodelowner.LocalOwners
import app.widget2.WidgetConfigViewModel
import k7.a_2.g as createViewModelForClass

// Bottom sheet content; [index] selects which sheet and view model are shown.
class SheetContent(
    val navController: AppNavController,
    val index: Int
) : (BottomSheetScope, BackStackEntry, UiComposer, Int) -> Unit {
    /**
     * Only index and navController shape the output; scope, entry and the trailing Int are never
     * read. Because index is a val, a given instance always takes the same branch on every
     * invocation.
     */
    override fun invoke(
        scope: BottomSheetScope,
        entry: BackStackEntry,
        composer: UiComposer,
        unused: Int
    ) {
        when (index) {
            // Index 0 resolves WidgetConfigViewModel, dismisses through NavThunk 7, and hands both
            // to Z_2.n.
            0 -> {
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                // A missing owner throws IllegalStateException with this message while the outer
                // group is still open. The same check appears in every branch.
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                // The inner group wraps only the extras choice and the view model lookup, and is
                // closed before the outer one.
                composer.startGroup(
                    1729797275
                )
                // An owner with a default factory supplies its own extras. Otherwise
                // CreationExtras.Empty is used, so the lookup always gets a non-null extras
                // object.
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    WidgetConfigViewModel::class.java,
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
                // This cast throws ClassCastException if the lookup returns anything other than a
                // WidgetConfigViewModel. Each later branch casts to its own class in the same way.
                val widgetConfigViewModel = viewModel as WidgetConfigViewModel
                val changed = composer.changed(navController)
                var onDismiss = composer.rememberedValue()
                // The dismiss callback is rebuilt only on the first pass, when the slot holds
                // EMPTY, or after navController changes; otherwise the stored instance is reused.
                // Each branch builds its NavThunk with a different number: 7 here, then 9 through
                // 14. No two branches share constructor arguments.
                if (changed || onDismiss == UiComposerSlots.EMPTY) {
                    onDismiss = NavThunk(
                        navController,
                        7
                    )
                    composer.updateRememberedValue(onDismiss)
                }
                // The trailing 0 is a constant here and in every other branch; it does not come
                // from the incoming Int.
                Z_2.n(
                    widgetConfigViewModel,
                    onDismiss as () -> Unit,
                    composer,
                    0
                )
            }
            // Index 1 resolves AlarmViewModel and passes it with NavThunk 9 to
            // SheetScreens.alarmSheet.
            1 -> {
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                composer.startGroup(
                    1729797275
                )
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    AlarmViewModel::class.java,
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
                // This cast throws if the lookup yields anything other than an AlarmViewModel.
                val alarmViewModel = viewModel as AlarmViewModel
                val changed_1 = composer.changed(navController)
                var onDismiss_1 = composer.rememberedValue()
                // The suffixed local names only keep branch variables distinct. Exactly one branch
                // runs per invocation, so only that branch's slot is read and possibly updated.
                if (changed_1 || onDismiss_1 == UiComposerSlots.EMPTY) {
                    onDismiss_1 = NavThunk(
                        navController,
                        9
                    )
                    composer.updateRememberedValue(onDismiss_1)
                }
                SheetScreens.alarmSheet(
                    alarmViewModel,
                    onDismiss_1 as () -> Unit,
                    composer,
                    0
                )
            }
            // Index 2 resolves PanelViewModel and passes it with NavThunk 10 to PanelSheetUi.show.
            2 -> {
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                composer.startGroup(
                    1729797275
                )
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    PanelViewModel::class.java,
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
                val panelViewModel = viewModel as PanelViewModel
                val changed_2 = composer.changed(navController)
                var onDismiss_2 = composer.rememberedValue()
                // The panel dismiss callback is replaced only when navController changes or
                // nothing has been stored yet.
                if (changed_2 || onDismiss_2 == UiComposerSlots.EMPTY) {
                    onDismiss_2 = NavThunk(
                        navController,
                        10
                    )
                    composer.updateRememberedValue(onDismiss_2)
                }
                PanelSheetUi.show(
                    panelViewModel,
                    onDismiss_2 as () -> Unit,
                    composer,
                    0
                )
            }
            // Index 3 resolves OptionsViewModel and passes it with NavThunk 11 to
            // OptionsSheetUi.show.
            3 -> {
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                composer.startGroup(
                    1729797275
                )
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    OptionsViewModel::class.java,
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
                val optionsViewModel = viewModel as OptionsViewModel
                val changed_3 = composer.changed(navController)
                var onDismiss_3 = composer.rememberedValue()
                // The stored options callback is reused while navController stays the same.
                if (changed_3 || onDismiss_3 == UiComposerSlots.EMPTY) {
                    onDismiss_3 = NavThunk(
                        navController,
                        11
                    )
                    composer.updateRememberedValue(onDismiss_3)
                }
                OptionsSheetUi.show(
                    optionsViewModel,
                    onDismiss_3 as () -> Unit,
                    composer,
                    0
                )
            }
            // Index 4 resolves ServerAlertSheetViewModel and passes it with NavThunk 12 to
            // ServerAlertSheetUi.show.
            4 -> {
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                composer.startGroup(
                    1729797275
                )
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    ServerAlertSheetViewModel::class.java,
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
                // This cast throws if the lookup yields any other type.
                val serverAlertSheetViewModel = viewModel as ServerAlertSheetViewModel
                val changed_4 = composer.changed(navController)
                var onDismiss_4 = composer.rememberedValue()
                if (changed_4 || onDismiss_4 == UiComposerSlots.EMPTY) {
                    onDismiss_4 = NavThunk(
                        navController,
                        12
                    )
                    composer.updateRememberedValue(onDismiss_4)
                }
                ServerAlertSheetUi.show(
                    serverAlertSheetViewModel,
                    onDismiss_4 as () -> Unit,
                    composer,
                    0
                )
            }
            // Index 5 resolves TimeZoneViewModel and passes it with NavThunk 13 to Z_2.u.
            5 -> {
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                composer.startGroup(
                    1729797275
                )
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    TimeZoneViewModel::class.java,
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
                val timeZoneViewModel = viewModel as TimeZoneViewModel
                val changed_5 = composer.changed(navController)
                var onDismiss_5 = composer.rememberedValue()
                // A new NavThunk 13 is created only when navController changes or the slot is
                // EMPTY.
                if (changed_5 || onDismiss_5 == UiComposerSlots.EMPTY) {
                    onDismiss_5 = NavThunk(
                        navController,
                        13
                    )
                    composer.updateRememberedValue(onDismiss_5)
                }
                Z_2.u(
                    timeZoneViewModel,
                    onDismiss_5 as () -> Unit,
                    composer,
                    0
                )
            }
            else -> {
                // Every index outside 0 to 5, for example 6 or -1, lands here. It resolves
                // SettingsViewModel2 and passes it with NavThunk 14 to SettingsSheetUi.show.
                composer.startGroup(
                    1890788296
                )
                val current = LocalOwners.current(
                    composer
                )
                // As in the other branches, a missing owner throws IllegalStateException with this
                // message.
                checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val viewModelQualifier = ViewModelFactories.qualifierFor(
                    current,
                    composer
                )
                composer.startGroup(
                    1729797275
                )
                val defaultViewModelCreationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = createViewModelForClass(
                    SettingsViewModel2::class.java,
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
                // The cast fails with ClassCastException if the lookup returns anything other than
                // a SettingsViewModel2.
                val settingsViewModel = viewModel as SettingsViewModel2
                val changed_6 = composer.changed(navController)
                var onDismiss_6 = composer.rememberedValue()
                // The settings dismiss callback follows the same rule: rebuild when navController
                // changes or the slot is EMPTY, otherwise keep the stored NavThunk.
                if (changed_6 || onDismiss_6 == UiComposerSlots.EMPTY) {
                    onDismiss_6 = NavThunk(
                        navController,
                        14
                    )
                    composer.updateRememberedValue(onDismiss_6)
                }
                // The function-type cast on the callback checks only arity at runtime, so a
                // mismatched NavThunk would fail only when the sheet invokes it.
                SettingsSheetUi.show(
                    settingsViewModel,
                    onDismiss_6 as () -> Unit,
                    composer,
                    0
                )
            }
        }
    }
}
