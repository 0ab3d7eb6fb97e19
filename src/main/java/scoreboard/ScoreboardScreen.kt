package scoreboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.player.InfoRow
import app.player.PlayerDetailViewModel
import app.table.StatTable
import topbar.TopBarState
import X.compose

/** The player screen's view model under the name its destination asks for. */
typealias ScoreboardViewModel = PlayerDetailViewModel

/**
 * The player screen, in the form its destination calls it: name, position and team, the summary
 * line, the bio rows and one stat table per category. onGame opens a game (by its Long id);
 * onLegend opens a table's legend. Neither is called here: no player row carries a game, and the
 * tables keep their legend's text but not its key.
 */
@Suppress("UNUSED_PARAMETER")
fun ScoreboardScreen(
    viewModel: ScoreboardViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onGame: (Any?) -> Unit,
    onLegend: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose { ScoreboardContent(viewModel, onTopBarStateChange) }

@Composable
private fun ScoreboardContent(viewModel: ScoreboardViewModel, onTopBarStateChange: (TopBarState) -> Unit) {
    LaunchedEffect(Unit) { onTopBarStateChange(TopBarState(true)) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }
    val header by viewModel.uiState.collectAsState()
    val player by viewModel.sectionsState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        header.seasonLabel?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        val details = player ?: return@Column
        Text("${details.name} ${details.teamName}".trim())
        Text(listOfNotNull(details.position, details.jersey, details.teamAdConfig?.nameLines?.toText(false)).joinToString(" · "))
        InfoRows(details.summaryItems)
        InfoRows(details.items)
        details.sections.forEach { StatTable(it) }
    }
}

@Composable
private fun InfoRows(rows: List<InfoRow>) = rows.forEach { row ->
    Row(Modifier.padding(vertical = 2.dp)) {
        Text(row.label, Modifier.weight(1f))
        Text(row.value, Modifier.weight(2f))
    }
}
