/*
 * Both sheets collect a list from their view model and lay out one ChoiceRow plus a divider per
 * entry in a LazyColumn. ChoiceRow is the shared row: an optional leading slot, a text column and
 * a RadioButton. The theme sheet fills the leading slot with a ThemeSwatch; the time-zone sheet
 * shows the offset under the label.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The theme and time-zone sheets: one row per choice, the current one marked. Choosing a row
// stores it (ActionCallback kinds 1 and 2) and closes the sheet.

@Composable
fun ThemeSheet(viewModel: SettingsViewModel2, onDismiss: () -> Unit) {
    val items by viewModel.uiItems.collectAsState()
    LazyColumn {
        for (item in items) {
            // Stable keys let the list keep each row's identity when the items change; the divider
            // items have no key and are keyed by position.
            item(key = item.key) {
                ChoiceRow(item.text, null, item.selected, { ActionCallback(viewModel, item, onDismiss, ActionCallback.THEME_SELECTION)() }) { ThemeSwatch(item.colorData, item.colorData2, item.imageData) }
            }
            item { HorizontalDivider() }
        }
    }
}

@Composable
fun TimeZoneSheet(viewModel: TimeZoneViewModel, onDismiss: () -> Unit) {
    val options by viewModel.timeZoneOptions.collectAsState()
    LazyColumn {
        for (option in options) {
            // A null zone id falls back to a fixed key; LazyColumn rejects duplicate keys, so at
            // most one option may have a null id.
            item(key = option.timeZoneId ?: "time-zone-default") {
                ChoiceRow(option.label, option.offset, option.selected, { ActionCallback(viewModel, option, onDismiss, ActionCallback.TIMEZONE_SELECTION)() })
            }
            item { HorizontalDivider() }
        }
    }
}

@Composable
private fun ChoiceRow(text: String, detail: String?, selected: Boolean, onClick: () -> Unit, leading: @Composable () -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().semantics { this.selected = selected }.clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        Column(Modifier.weight(1f).padding(start = 16.dp)) {
            Text(text, fontSize = 16.sp)
            if (detail != null) Text(detail, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The button calls the same onClick, so tapping it or the row does the same thing.
        RadioButton(selected, onClick = onClick)
    }
}
