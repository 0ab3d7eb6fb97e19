/*
 * Draws the menu sheet, listing PickerViewModel's entries in menu order. Each entry is labelled
 * through labelOf and shown in bold when it equals the current screen. The sheet keeps no state: a
 * tap hands the chosen entry, untyped, to onSelect, and the caller decides what opening it means.
 */
package app.picker

import X.compose
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sports.schedules.scores.baseball.mlb.R

/** The menu sheet: one row per screen, the shown one ([current]) in bold; a tap passes its screen to [onSelect]. */
object PickerSheetUi {
    @JvmStatic
    fun show(
        viewModel: PickerViewModel,
        current: PickerType,
        onSelect: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose { PickerSheet(viewModel, current, onSelect) }
}

@Composable
fun PickerSheet(viewModel: PickerViewModel, current: PickerType, onSelect: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The entries follow the enum's declaration order, so reordering Screen also reorders the
        // menu.
        viewModel.entries.forEach { entry ->
            Text(
                stringResource(labelOf(entry)),
                Modifier.fillMaxWidth().clickable { onSelect(entry) }.padding(horizontal = 24.dp, vertical = 14.dp),
                fontWeight = if (entry == current) FontWeight.Bold else null,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Maps each menu entry to the string resource for its label. Because the when has no else branch,
 * a new Screen value fails to compile until it gets a label here.
 */
private fun labelOf(entry: PickerType): Int = when (entry) {
    PickerType.Schedule -> R.string.menu_schedule
    PickerType.News -> R.string.news
    PickerType.Standings -> R.string.menu_standings
    PickerType.BririRo -> R.string.menu_stats
    PickerType.TeamList -> R.string.menu_teams
    PickerType.Draft -> R.string.draft
    PickerType.Settings -> R.string.menu_settings
    PickerType.RemoveAds -> R.string.menu_remove_ads
}
