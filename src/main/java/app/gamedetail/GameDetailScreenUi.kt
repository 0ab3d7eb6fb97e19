/*
 * Draws a game's detail screen in Compose. GameDetailScreenUi.show passes its composer to
 * GameDetailScreen. GameDetailScreen registers the view model as a lifecycle observer, collects
 * its uiState and the game provider's error, and draws the top bar followed by either the header
 * and pager or a load-failed message. GamePager keeps the pager, the tab row and the view model's
 * selected tab in step, and builds one HorizontalPagerPage from providers of the view model's
 * per-tab factories.
 */
package app.gamedetail

import X.compose
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.Refresh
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import alarm.AlarmState
import app.navigation.screens.RouteActions
import com.selterex.app.compose.component.icon.AlarmIcon
import kotlinx.coroutines.Dispatchers
import com.selterex.domain.response.LegendKey
import com.sports.schedules.scores.baseball.mlb.R
import header.HeaderData
import javax.inject.Provider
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
    ) = composer.compose { GameDetailScreen(viewModel, onBack, onTeamTap, onPlayerTap, onPlayDetails, onGameTap) }
}

/**
 * The state is null until a game arrives. With no state and no error, only the top bar shows. With
 * an error, a failure line replaces the header and pager.
 */
@Composable
fun GameDetailScreen(
    viewModel: GameDetailViewModel,
    onBack: (Any?) -> Unit,
    onTeamTap: (Any?) -> Unit,
    onPlayerTap: (Any?) -> Unit,
    onPlayDetails: (Any?, Any?) -> Unit,
    onGameTap: (Any?) -> Unit,
) {
    // The view model refreshes on its timer while the screen is resumed.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both the lifecycle and the view model, so a change to either removes the old
    // observer before the new one is added. onDispose unregisters the view model when the screen
    // leaves composition.
    DisposableEffect(lifecycle, viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }
    val state by viewModel.uiState.collectAsState()
    // The error is read from the game provider, not from uiState, and is shown only while there is
    // no state. Once a state exists, a later error leaves the last game on screen.
    val error by viewModel.gameProvider.error.collectAsState()
    // The state is copied into a local val because a delegated property can't be smart-cast.
    // Reading it through current lets the branch below use current.header.
    val current = state
    Column(Modifier.fillMaxSize()) {
        // The alarm sheet opens through the destination's controller, as the schedule's game alarm does (RouteActions 1).
        val onAlarmTap = remember(onTeamTap) { (onTeamTap as? RouteActions)?.let { RouteActions(it.navController, 1) } ?: {} }
        // The refresh runs in viewModelScope on Dispatchers.IO, so it is tied to the view model
        // rather than this composition and stays off the main thread.
        TopBar(current?.toolbar, onBack, onAlarmTap) { viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.gameProvider.refresh() } }
        when {
            current != null -> {
                GameHeader(current.header, onTeamTap)
                // The page reports only a play id, and the header's game id is added here. For
                // example, play "p42" on game G calls onPlayDetails(G, "p42").
                GamePager(current, viewModel, onTeamTap, onPlayerTap, onGameTap) { playId -> onPlayDetails(current.header.gameId, playId) }
            }
            error != null -> Text(stringResource(R.string.game_load_failed), Modifier.padding(16.dp))
        }
    }
}

/**
 * With a null toolbar (no state yet) only the back button shows. The alarm, refresh and share
 * buttons each appear only when the toolbar supplies their data.
 */
@Composable
private fun TopBar(toolbar: Widget?, onBack: (Any?) -> Unit, onAlarmTap: (Any?) -> Unit, onRefresh: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onBack(null) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // This empty weighted box pushes the action icons to the right end of the row.
        Box(Modifier.weight(1f))
        // The icon's AlarmState takes alarm.key.key.key, while the tap passes alarm.key.key, one
        // level up, to onAlarmTap.
        toolbar?.alarm?.let { alarm ->
            AlarmIcon(Modifier, 24.dp, AlarmState(alarm.isSet, alarm.key.key.key), { onAlarmTap(alarm.key.key) }, currentComposer, 0, 0)
        }
        if (toolbar?.showRefresh == true) {
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.game_refresh)) }
        }
        // Testing toolbar?.shareTitle smart-casts toolbar to non-null inside the branch, so
        // toolbar.onShare can be read directly.
        if (toolbar?.shareTitle != null) {
            IconButton(onClick = toolbar.onShare) { Icon(Icons.Filled.Share, contentDescription = toolbar.shareTitle) }
        }
    }
}

/**
 * The away team is on the left, the status in the middle and the home team on the right. Tapping a
 * name sends that side's id to onTeamTap. The week line shows only when it is set.
 */
@Composable
private fun GameHeader(header: HeaderData, onTeamTap: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TeamColumn(header.awayName, header.awayRecord, header.awayScore) { onTeamTap(header.awayId) }
            Text(header.status, style = MaterialTheme.typography.titleMedium)
            TeamColumn(header.homeName, header.homeRecord, header.homeScore) { onTeamTap(header.homeId) }
        }
        header.week?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
    }
}

/**
 * The record and score lines are skipped when null, so an unstarted game can show just the name
 * and record.
 */
@Composable
private fun TeamColumn(name: String, record: String?, score: String?, onTap: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(name, Modifier.clickable(onClick = onTap), style = MaterialTheme.typography.titleSmall)
        record?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        score?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
    }
}

@Composable
private fun GamePager(state: State, viewModel: GameDetailViewModel, onTeamTap: (Any?) -> Unit, onPlayerTap: (Any?) -> Unit, onGameTap: (Any?) -> Unit, onPlayDetails: (String) -> Unit) {
    val tabs = state.tabs
    // With no tabs nothing below is drawn: no tab row, no pager, and no tab reported to the view
    // model.
    if (tabs.isEmpty()) return
    // The pager opens on the state's tab. If that tab is missing, indexOf gives -1 and the pager
    // starts at page 0. For example, Plays in [Matchup, Odds, Plays] starts at page 2.
    val pagerState = rememberPagerState(initialPage = tabs.indexOf(state.tab).coerceAtLeast(0)) { tabs.size }
    val scope = rememberCoroutineScope()
    // The clamp keeps the row's index valid while the current page is past a shrunken list. For
    // example, page 4 with 3 tabs selects index 2.
    ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceAtMost(tabs.lastIndex), edgePadding = 0.dp) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.scrollToPage(index) } },
                text = { Text(stringResource(tab.label)) },
            )
        }
    }
    // The page renderer is rebuilt only for a new view model or tab list. Each factory is wrapped
    // in a Provider, so the view model's property is read only when get is called. Game ids pass
    // through toInt before reaching onGameTap.
    val page = remember(viewModel, tabs) {
        HorizontalPagerPage(
            GamePages(tabs.map(::GamePage)), Provider { viewModel.matchupFactory }, Provider { viewModel.gameProvider },
            onTeamTap, onPlayerTap, Provider { viewModel.oddsFactory }, { gameId -> onGameTap(gameId.toInt()) }, Provider { viewModel.injuriesFactory },
            Provider { viewModel.lineupFactory }, { _, _ -> }, Provider { viewModel.playsFactory }, { playId, _ -> onPlayDetails(playId) },
            Provider { viewModel.scoresFactory }, Provider { viewModel.penaltiesFactory }, Provider { viewModel.statsFactory },
            Unit, Provider { viewModel.recapFactory },
        )
    }
    // snapshotFlow emits the first page and then each change of currentPage, and each emission is
    // reported to the view model as its GameTab. The clamp guards against a page index past the
    // list's end.
    LaunchedEffect(pagerState, tabs) {
        snapshotFlow { pagerState.currentPage }.collect { viewModel.onTabSelected(tabs[it.coerceAtMost(tabs.lastIndex)]) }
    }
    // Pages are keyed by their GameTab, so each page's state follows its tab when the tab list
    // changes order or length.
    HorizontalPager(pagerState, Modifier.fillMaxSize(), key = { tabs[it] }) { index ->
        page(this, index, currentComposer, 0)
    }
}

/**
 * The when must cover all nine GameTab values because it is an expression. A new tab will not
 * compile until it gets a label here.
 */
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
