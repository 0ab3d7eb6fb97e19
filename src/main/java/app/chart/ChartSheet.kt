/*
 * Renders the play-details sheet from the view model's state flow. It shows a loading text while
 * the state is null, then the play's fields, leaving out each one that is null. The batter row
 * hands its batter to onPlayer, and the close button calls onDismiss.
 */
package app.chart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sports.schedules.scores.baseball.mlb.R

/** The play-details sheet: the play's half-inning, event, description, outs and score; the batter row opens the batter. */
@Composable
fun ChartSheet(viewModel: ChartViewModel, onDismiss: () -> Unit, onPlayer: (Any?) -> Unit) {
    // The state stays null when the game fails to load or has no play with this id, so the loading
    // text then remains.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Copied to a local so that the null check smart-casts, which a delegated property does
        // not allow.
        val play = state
        if (play == null) {
            Text(stringResource(R.string.play_details_loading))
        } else {
            Text(play.inning, style = MaterialTheme.typography.labelLarge)
            play.event?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            play.description?.let { Text(it, Modifier.padding(top = 4.dp)) }
            // Only null hides the outs line, so zero outs still shows, formatted into
            // play_details_outs.
            play.outs?.let { Text(stringResource(R.string.play_details_outs, it), Modifier.padding(top = 4.dp)) }
            play.score?.let { Text(it, Modifier.padding(top = 4.dp)) }
            // The batter exists only when the play has a player id and a team id, taken from the
            // play or else from the inning.
            play.batter?.let { batter ->
                Text(
                    stringResource(R.string.play_details_batter),
                    Modifier.padding(top = 8.dp).clickable { onPlayer(batter) },
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // Placed outside the if so the sheet can be closed while it is still loading.
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.play_details_close)) }
    }
}
