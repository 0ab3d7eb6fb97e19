package app.settingssheet

import X.compose
import androidx.compose.runtime.Composer
import app.settings.SettingsViewModel2
import app.settings.ThemeSheet

/** The theme sheet, as the sheet destination calls it. */
object SettingsSheetUi {
    @Suppress("UNUSED_PARAMETER")
    fun show(viewModel: SettingsViewModel2, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ThemeSheet(viewModel, onDismiss) }
}
