package app.gamedetail

import X.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gamescores.ScoresPage
import app.recap.RecapPage
import bradevan.PlaysPage
import app.ui.BoxScorePage
import lineup.LineupPage
import matchup.MatchupPage
import app.home.GameStateHolder
import com.selterex.domain.response.LegendKey
import com.sports.schedules.scores.baseball.mlb.R
import header.HeaderData
import kotlinx.coroutines.launch
import toolbar.Widget

/** The game screen as DetailScreenContent shows it: toolbar, header, and a pager of the game's tabs. */
object GameDetailScreenUi {
    /**
     * [onTeamTap] opens a team (its id), [onGameTap] a game (its id), [onPlayerTap] a player
     * (PlayerDetailsRef), [onPlayDetails] a play's details (game id, play id), [onLegendTap] a legend sheet.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        viewModel: GameDetailViewModel,
        onBack: (Any?) -> Unit,
        onTeamTap: (Any?) -> Unit,
        onGameTap: (Any?) -> Unit,
        onPlayerTap: (Any?) -> Unit,
        onPlayDetails: (Any?, Any?) -> Unit,
        onLegendTap: (Int, LegendKey) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose { GameDetailScreen(viewModel, onBack, onTeamTap, onPlayDetails) }
}

@Composable
fun GameDetailScreen(
    viewModel: GameDetailViewModel,
    onBack: (Any?) -> Unit,
    onTeamTap: (Any?) -> Unit,
    onPlayDetails: (Any?, Any?) -> Unit,
) {
    // The view model refreshes on its timer while the screen is resumed.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }
    val state by viewModel.uiState.collectAsState()
    val error by viewModel.gameProvider.error.collectAsState()
    val current = state
    Column(Modifier.fillMaxSize()) {
        TopBar(current?.toolbar, onBack)
        when {
            current != null -> {
                GameHeader(current.header, onTeamTap)
                GamePages(current, viewModel) { playId -> onPlayDetails(current.header.gameId, playId) }
            }
            error != null -> Text(stringResource(R.string.game_load_failed), Modifier.padding(16.dp))
        }
    }
}

@Composable
private fun TopBar(toolbar: Widget?, onBack: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onBack(null) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        Box(Modifier.weight(1f))
        if (toolbar?.shareTitle != null) {
            IconButton(onClick = toolbar.onShare) { Icon(Icons.Filled.Share, contentDescription = toolbar.shareTitle) }
        }
    }
}

@Composable
private fun GameHeader(header: HeaderData, onTeamTap: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TeamColumn(header.awayName, header.awayRecord, header.awayScore)
            Text(header.status, style = MaterialTheme.typography.titleMedium)
            TeamColumn(header.homeName, header.homeRecord, header.homeScore)
        }
        header.week?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
    }
}

@Composable
private fun TeamColumn(name: String, record: String?, score: String?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(name, style = MaterialTheme.typography.titleSmall)
        record?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        score?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
    }
}

@Composable
private fun GamePages(state: State, viewModel: GameDetailViewModel, onPlayDetails: (String) -> Unit) {
    val tabs = state.tabs
    if (tabs.isEmpty()) return
    val pagerState = rememberPagerState(initialPage = tabs.indexOf(state.tab).coerceAtLeast(0)) { tabs.size }
    val scope = rememberCoroutineScope()
    ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceAtMost(tabs.lastIndex), edgePadding = 0.dp) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.scrollToPage(index) } },
                text = { Text(stringResource(tab.label)) },
            )
        }
    }
    HorizontalPager(pagerState, Modifier.fillMaxSize(), key = { tabs[it] }) { page ->
        val holder = viewModel.gameProvider
        when (tabs[page]) {
            GameTab.Matchup -> MatchupPage(pageViewModel(viewModel.matchupFactory, holder, 0))
            GameTab.Plays -> PlaysPage(pageViewModel(viewModel.playsFactory, holder, 2))
            GameTab.Scores -> ScoresPage(pageViewModel(viewModel.scoresFactory, holder, 3), onPlayDetails)
            GameTab.GameStats -> BoxScorePage(pageViewModel(viewModel.statsFactory, holder, 4))
            GameTab.Lineups -> LineupPage(pageViewModel(viewModel.lineupFactory, holder, 5))
            GameTab.Recap -> RecapPage(pageViewModel(viewModel.recapFactory, holder, 8))
            else -> Box(Modifier.fillMaxSize())
        }
    }
}

/** The view model of one page, kept in the screen's store under the page's variant. */
@Composable
private inline fun <reified T : ViewModel> pageViewModel(source: Any, holder: GameStateHolder, variant: Int): T =
    viewModel(key = "game-page-$variant", factory = PageViewModelFactory(source, holder, variant))

private val GameTab.label: Int
    get() = when (this) {
        GameTab.Matchup -> R.string.game_tab_matchup
        GameTab.Odds -> R.string.game_tab_odds
        GameTab.Injuries -> R.string.game_tab_injuries
        GameTab.Lineups -> R.string.game_tab_lineups
        GameTab.Plays -> R.string.game_tab_plays
        GameTab.Scores -> R.string.game_tab_scores
        GameTab.Penalties -> R.string.game_tab_penalties
        GameTab.GameStats -> R.string.game_tab_game_stats
        GameTab.Recap -> R.string.game_tab_recap
    }
