/*
 * Draws the baseball draft as a Compose screen. DraftScreen passes its composer to DraftContent,
 * which resets the caller's selection, hands the view model to ScreenLifecycle and draws the view
 * model's uiState as a progress bar, a filter button and a lazy list of round headers and picks.
 * Taps leave through onNavigate as routes.
 */
package app.draft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.ScreenLifecycle
import app.selection.SelectionState
import com.selterex.app.navigation.Route
import com.sports.schedules.scores.baseball.mlb.R
import X.compose

/** The draft screen, in the form DraftScreenComposable calls it. */
fun DraftScreen(viewModel: DraftViewModel, onBack: (SelectionState) -> Unit, onNavigate: (Route, Boolean) -> Unit, composer: Composer, changed: Int) =
    composer.compose { DraftContent(viewModel, onBack, onNavigate) }

/** The picks by round, scrolled to the pick on the clock; a pick opens its detail, the filter button the draft-filter sheet. */
@Composable
private fun DraftContent(viewModel: DraftViewModel, onBack: (SelectionState) -> Unit, onNavigate: (Route, Boolean) -> Unit) {
    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition, and passes a default SelectionState back through onBack.
    LaunchedEffect(Unit) { onBack(SelectionState()) }
    ScreenLifecycle(viewModel)
    val state by viewModel.uiState.collectAsState()
    // The list state is remembered, so the scroll position survives each new DraftUiState.
    val list = rememberLazyListState()
    // This re-runs only when scrollIndex changes, and an empty list is skipped. For example,
    // scrollIndex 12 with 40 items jumps the list so item 12 sits at the top.
    LaunchedEffect(state.scrollIndex) { if (state.items.isNotEmpty()) list.scrollToItem(state.scrollIndex) }
    Column(Modifier.fillMaxSize()) {
        if (state.loadingState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        TextButton({ onNavigate(Route.Sheet.DraftFilter, false) }) { Text(stringResource(R.string.draft_filter)) }
        LazyColumn(Modifier.fillMaxSize(), list) {
            // A header reads "Round N" plus its date when one is set, joined by two spaces.
            // Tapping a pick opens Route.Screen.DraftPick with the team id and the overall pick
            // number.
            items(state.items) { item ->
                when (item) {
                    is RoundHeader -> Text(
                        listOfNotNull(stringResource(R.string.draft_round, item.round), item.date).joinToString("  "),
                        Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium,
                    )
                    is DraftPickItem -> Row(
                        Modifier.fillMaxWidth().clickable { onNavigate(Route.Screen.DraftPick(item.id, item.pick), false) }.padding(16.dp, 6.dp),
                    ) {
                        // The fixed 40dp column lines team names up. For example, pick 7 shows
                        // "7".
                        Text("${item.pick}", Modifier.width(40.dp))
                        Column(Modifier.weight(1f)) {
                            Text(item.team)
                            // A made pick shows player name, position and school, with nulls
                            // dropped and the rest joined by commas. Without pick details the
                            // clock's timeRemaining shows instead. With neither, only the team
                            // shows.
                            item.pickDetails?.let { details ->
                                Text(listOfNotNull(details.playerName, details.position, details.school).joinToString(", "), style = MaterialTheme.typography.bodySmall)
                            } ?: item.timeRemaining?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                    }
                }
            }
        }
    }
}
