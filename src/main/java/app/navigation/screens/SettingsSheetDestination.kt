/*
 * Shows the settings bottom sheet. This stateless singleton resolves a SettingsViewModel from the
 * current owner on each invoke and renders SettingsSheet with it, passing no navigation or top bar
 * callbacks.
 */
package app.navigation.screens

import B.B_2
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import settings.SettingsViewModel
import settingssheet.SettingsSheet

/** Bottom sheet destination showing the settings sheet. */
object SettingsSheetDestination : (B_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        bottomSheet: B_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composable: Int,
    ) {
        // Resolve the view model from the current ViewModelStoreOwner.
        composer.V(1890788296)
        // A null owner throws IllegalStateException, and SettingsSheet is not rendered.
        val owner = o2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Eb.o_2.z(owner, composer)
        composer.V(1729797275)
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
        val created: ViewModel = k7.a_2.g(SettingsViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        // The cast throws ClassCastException if k7.a_2.g yields a different ViewModel type.
        SettingsSheet(created as SettingsViewModel, composer, 0)
    }
}
