/*
 * Shows a matchup as a lazy list. A header line gives the away and home team names. Then each
 * section has a title followed by rows of away value, label and home value. A value carries its
 * rank in parentheses when one is known.
 */
package matchup

import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The matchup page: the two teams' names, then each stat group with away value, label and home value. */
@Composable
fun MatchupPage(viewModel: MatchupViewModel) {
    val state by viewModel.state.collectAsState()
    // Nothing is drawn until the view model has a state.
    val current = state ?: return
    LazyColumn(Modifier.fillMaxSize()) {
        // The header passes an empty label so the team names sit in the same columns as the values
        // below.
        item { MatchupLine(current.awayName, "", current.homeName, MaterialTheme.typography.titleSmall) }
        current.sections.forEach { section ->
            item { Text(section.name, Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleSmall) }
            items(section.rows) { row ->
                MatchupLine(row.away.withRank(row.awayRank), row.label, row.home.withRank(row.homeRank), MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * A missing value shows as a dash and drops its rank. For example, "4.25" with rank 3 becomes
 * "4.25 (3)", and null with rank 3 becomes "-".
 */
private fun String?.withRank(rank: Int?) = when {
    this == null -> "-"
    rank == null -> this
    else -> "$this ($rank)"
}

@Composable
private fun MatchupLine(away: String, label: String, home: String, style: androidx.compose.ui.text.TextStyle) {
    // Weights of 1, 2 and 1 give the centred label half the width, with the away value on the left
    // and the home value right-aligned.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(away, Modifier.weight(1f), style = style)
        Text(label, Modifier.weight(2f), style = style, textAlign = TextAlign.Center)
        Text(home, Modifier.weight(1f), style = style, textAlign = TextAlign.End)
    }
}
