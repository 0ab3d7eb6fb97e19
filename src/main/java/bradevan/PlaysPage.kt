/*
 * Renders what PlaysViewModel publishes in messageFlow. A PlaysMessage shows as one text. A
 * PlaysList becomes a lazy column in which each entry type gets its own layout: the at-bat block,
 * pitches, inning headers, baseball plays, period headers, and a toString fallback for other play
 * entries.
 */
package bradevan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseball.BaseballPlayEntry
import baseball.InningEntry

/** The plays page: the at-bat in progress with its pitches, then the half-innings with their plays. */
@Composable
fun PlaysPage(viewModel: PlaysViewModel, onPlayDetails: (String) -> Unit) {
    // collectAsState collects for as long as this is composed, whatever the lifecycle state.
    val state by viewModel.messageFlow.collectAsState()
    // The state is typed Any, so a value that is neither of these two types draws nothing.
    when (val plays = state) {
        is PlaysMessage -> Text(stringResource(plays.res), Modifier.fillMaxWidth().padding(16.dp))
        is PlaysList -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // No keys are given, so rows are tracked by position. BaseballPlayEntry is a
            // PlayEntry, so its branch has to come before the general PlayEntry branch.
            items(plays.items) { item ->
                when (item) {
                    is AtBatEntry -> Column(Modifier.padding(vertical = 8.dp)) {
                        // Produces, for example, "P Name line", where the pitcher's line is
                        // printed as given.
                        item.pitcher?.let { Text("P ${it.name} ${it.line}", style = MaterialTheme.typography.bodyMedium) }
                        item.batter?.let { Text("AB ${it.name}", style = MaterialTheme.typography.bodyMedium) }
                        item.onDeck?.let { Text("On deck ${it.name}", style = MaterialTheme.typography.bodySmall) }
                    }
                    is PitchEntry -> Text(item.text, Modifier.padding(vertical = 2.dp), style = MaterialTheme.typography.bodySmall)
                    is InningEntry -> Text("${item.label} · ${item.teamName}", Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
                    is BaseballPlayEntry -> Column(
                        Modifier.fillMaxWidth()
                            .then(item.playDetailsId?.let { id -> Modifier.clickable { onPlayDetails(id) } } ?: Modifier)
                            .padding(vertical = 4.dp),
                    ) {
                        // The row is clickable only when playDetailsId is non-null, and a click
                        // passes that id to onPlayDetails.
                        Text(item.event, style = MaterialTheme.typography.titleMedium)
                        Text(item.description, style = MaterialTheme.typography.bodyMedium)
                        // The score reads away then home, with a missing side printed as 0: away 3
                        // and home null gives "3 - 0".
                        if (item.isScore) Text("${item.awayScore ?: 0} - ${item.homeScore ?: 0}", style = MaterialTheme.typography.labelLarge)
                    }
                    is PeriodHeaderEntry -> Text(item.title, style = MaterialTheme.typography.titleSmall)
                    is PlayEntry -> Text(item.toString())
                }
            }
        }
    }
}
