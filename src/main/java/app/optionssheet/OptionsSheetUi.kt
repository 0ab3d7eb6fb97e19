/*
 * Draws the draft filter sheet from OptionsViewModel's options flow: a checkable row per team,
 * then buttons to clear the choice and to close. Every tap goes through the view model, which
 * stores the new team set and republishes the list, so the sheet redraws from the flow and holds
 * no state of its own.
 */
package app.optionssheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.options.OptionsViewModel
import com.sports.schedules.scores.baseball.mlb.R
import X.compose

/** The draft filter sheet (SheetContent 3). */
object OptionsSheetUi {
    fun show(viewModel: OptionsViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { Sheet(viewModel, onDismiss) }

    @Composable
    private fun Sheet(viewModel: OptionsViewModel, onDismiss: () -> Unit) {
        val options by viewModel.options.collectAsState()
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            options.forEach { option ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.toggle(option.teamId) }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox and its row call the same toggle, so a tap on either one flips
                    // that team.
                    Checkbox(option.isSelected, { viewModel.toggle(option.teamId) })
                    Text(option.name)
                }
            }
            Row {
                // Select-all stores an empty set, which the draft list treats as keeping every
                // team's picks.
                TextButton(viewModel::selectAll) { Text(stringResource(R.string.draft_filter_all_teams)) }
                TextButton(onDismiss) { Text(stringResource(R.string.done)) }
            }
        }
    }
}
