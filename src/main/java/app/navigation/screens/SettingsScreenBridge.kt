package app.navigation.screens

import X.compose
import androidx.compose.runtime.Composer
import androidx.glance.appwidget.protobuf.Z_2
import app.bridge.Modifiers
import androidx.compose.foundation.layout.Spacer
import app.settings.ListItemSpacerModifier
import app.settings.SectionHeader
import app.settings.SettingsScreen
import app.settings.SettingsViewModel
import app.settings.TimeZoneSheet
import app.settings.TimeZoneViewModel
import com.selterex.app.navigation.Route

// The settings screen and the time-zone sheet under the names their destinations call them by.

@Suppress("UNUSED_PARAMETER")
fun Modifiers.SettingsScreen(viewModel: SettingsViewModel, onClose: () -> Unit, onNavigateUp: () -> Unit, onOpenSheet: (Route.Sheet) -> Unit, composer: Composer, changed: Int) =
    composer.compose { SettingsScreen(viewModel, onClose, onNavigateUp, onOpenSheet) }

@Suppress("UNUSED_PARAMETER")
fun Z_2.u(viewModel: TimeZoneViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composer.compose { TimeZoneSheet(viewModel, onDismiss) }

/** A settings section's header, as the settings list's item lambdas call it. */
@Suppress("UNUSED_PARAMETER")
fun Modifiers.sectionHeader(text: String, composer: Composer, changed: Int) = composer.compose { SectionHeader(text) }

/** The space between settings sections. */
@Suppress("UNUSED_PARAMETER")
fun Modifiers.sectionSpacer(changed: Int, composer: Composer) = composer.compose { Spacer(ListItemSpacerModifier) }
