/*
 * Draws the scoring-plays page from the view model's uiFlow state. When the list is empty and a
 * message resource is set, only that message is shown. Otherwise a LazyColumn renders each
 * ScoreListItem by its type: InningHeader and PeriodHeader become title text through Header, and
 * BaseballScore and PlayScore become a ScoreRow. Only a BaseballScore with a playDetailsId is
 * clickable, and it passes that id to onPlayDetails.
 */
package app.gamescores

import androidx.compose.foundation.clickable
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
import com.selterex.app.compose.screen.game.scores.ScoreRow
import com.selterex.app.compose.screen.game.scores.ScoreRowState

/** The scoring-plays page: half-innings (or periods) newest first with their scoring plays; a play with details opens them. */
@Composable
internal fun ScoresPage(viewModel: GameScoresViewModel, onPlayDetails: (String) -> Unit) {
    // Collecting as state makes the page recompose whenever uiFlow emits a new ScoreUiState.
    val state by viewModel.uiFlow.collectAsState()
    val empty = state.emptyMessageRes
    // Both conditions must hold. An empty list with a null message falls through to an empty
    // LazyColumn, and a message is ignored while items are present.
    if (state.items.isEmpty() && empty != null) {
        Text(stringResource(empty), Modifier.fillMaxWidth().padding(16.dp))
        // Returning early keeps the list from being composed under the message.
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // Keys come from ScoreListItem.key so a row keeps its state across updates; LazyColumn
        // rejects duplicate keys at runtime.
        items(state.items, key = { it.key }) { item ->
            when (item) {
                is InningHeader -> Header("${item.label} · ${item.teamFullName}")
                is PeriodHeader -> Header(item.name)
                is BaseballScore -> ScoreRow(
                    ScoreRowState(
                        title = item.summary,
                        subtitle = item.description,
                        teamName = if (item.homeTeamScored) item.homeShortName else item.awayShortName,
                        headshot = null,
                        homeScore = item.homeScore,
                        awayScore = item.awayScore,
                        footballDrive = null,
                    ),
                    item.playDetailsId?.let { id -> Modifier.clickable { onPlayDetails(id) } } ?: Modifier,
                )
                is PlayScore -> ScoreRow(
                    ScoreRowState(item.summary, item.description, item.teamShortName, item.teamLogoRes, item.homeScore, item.awayScore, item.driveSummary),
                )
            }
        }
    }
}

/**
 * One header style serves both inning and period headers: full width, vertical padding, titleSmall
 * text.
 */
@Composable
private fun Header(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
}
