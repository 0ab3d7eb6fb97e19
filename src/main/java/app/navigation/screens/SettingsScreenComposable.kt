/*
 * Renders the settings destination the same way as the draft one. It also calls onBack with
 * SelectionState on every composition and builds three remembered callbacks: one pops the back
 * stack, one navigates up, and one opens a given sheet route. These callbacks go with the cast
 * SettingsViewModel to Modifiers.SettingsScreen.
 */
package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bridge.Modifiers
import app.navigation.Screen
import app.selection.SelectionState
import app.settings.SettingsViewModel
import com.selterex.app.navigation.Route
import kotlin.jvm.internal.Ref
import unnamed.navigateTo

class SettingsScreenComposable(
  val stateRef: Ref.ObjectRef<Screen?>,
  val onBack: (SelectionState) -> Unit,
  val navController: NavHostController,
) :
  (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
  override fun invoke(
    p1: AnimatedContentScope,
    p2: NavBackStackEntry,
    p3: Composer,
    p4: Int,
  ) {
    val composer = p3
    this.stateRef.element =
      Screen.Settings
    // This runs on every composition and recomposition of this destination, not only on first
    // entry, and before the view model lookup.
    this.onBack.invoke(SelectionState)
    composer.startReplaceGroup(1890788296)
    val viewModelStoreOwner = o2.a_2.a(composer)
      ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val koinScope = Eb.o_2.z(viewModelStoreOwner, composer)
    composer.startReplaceGroup(1729797275)
    val extras =
      if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    val viewModel = k7.a_2.g(SettingsViewModel::class.java, viewModelStoreOwner, koinScope, extras, composer)
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    val screen = viewModel as SettingsViewModel
    val navController = this.navController
    // The callbacks are remembered per navController instance.
    val closeChanged = composer.changed(navController)
    var onClose = composer.rememberedValue()
    // Remembered slots are read by position, so the close, up and sheet blocks must keep this
    // order across compositions. Each one is rebuilt on first composition or when navController
    // changes.
    if (closeChanged || onClose === Composer.Empty) {
      onClose = { navController.popBackStack() }
      composer.updateRememberedValue(onClose)
    }
    val upChanged = composer.changed(navController)
    var onNavigateUp = composer.rememberedValue()
    if (upChanged || onNavigateUp === Composer.Empty) {
      onNavigateUp = { navController.navigateUp() }
      composer.updateRememberedValue(onNavigateUp)
    }
    // The theme and time-zone rows open their sheets in this nav controller.
    val sheetChanged = composer.changed(navController)
    var onOpenSheet = composer.rememberedValue()
    if (sheetChanged || onOpenSheet === Composer.Empty) {
      // The sheet route is supplied at call time, so this one lambda serves every sheet the
      // settings UI opens.
      onOpenSheet = { sheet: Route.Sheet -> navController.navigateTo(sheet) }
      composer.updateRememberedValue(onOpenSheet)
    }
    // rememberedValue returns Any?, so each callback is cast back to its function type before the
    // call.
    @Suppress("UNCHECKED_CAST")
    Modifiers.SettingsScreen(
        screen,
        onClose as () -> Unit,
        onNavigateUp as () -> Unit,
        onOpenSheet as (Route.Sheet) -> Unit,
        composer,
        0,
    )
  }
}
