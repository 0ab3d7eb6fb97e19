/*
 * Renders the draft destination on each composition. It first records Screen.Draft in the shared
 * stateRef, then resolves a view model inside two nested replace groups and casts it to
 * DraftViewModel. Finally it hands that model, onBack and a remembered navigation lambda to
 * DraftScreen. The groups close in reverse order of opening.
 */
package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.draft.DraftScreen
import app.draft.DraftViewModel
import app.navigation.Screen
import app.selection.SelectionState
import com.selterex.app.navigation.Route
import kotlin.jvm.internal.Ref
import unnamed.navigateTo

class DraftScreenComposable(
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
    // This is written on every composition, before the view model lookup, so any other holder of
    // the same Ref sees Draft as the current screen.
    this.stateRef.element =
      Screen.Draft
    composer.startReplaceGroup(1890788296)
    // A null result stops composition with IllegalStateException instead of carrying on without an
    // owner.
    val viewModelStoreOwner = o2.a_2.a(composer)
      ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val koinScope = Eb.o_2.z(viewModelStoreOwner, composer)
    composer.startReplaceGroup(1729797275)
    // An owner without a default factory contributes no extras, so CreationExtras.Empty is passed
    // instead.
    val extras =
      if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    val viewModel = k7.a_2.g(DraftViewModel::class.java, viewModelStoreOwner, koinScope, extras, composer)
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    val screen = viewModel as DraftViewModel
    val navController = this.navController
    // Remembered per navController instance.
    val changed = composer.changed(navController)
    var onNavigate = composer.rememberedValue()
    // Composer.Empty marks a slot that has not been written yet, on first composition. After that
    // the cached lambda is reused until navController changes. Its Boolean argument is ignored.
    if (changed || onNavigate === Composer.Empty) {
      onNavigate = { route: Route, _: Boolean -> navController.navigateTo(route) }
      composer.updateRememberedValue(onNavigate)
    }
    @Suppress("UNCHECKED_CAST")
    DraftScreen(screen, this.onBack, onNavigate as (Route, Boolean) -> Unit, composer, 0)
  }
}
