/*
 * Draws the content of one team tab. TeamTabContent picks a composable for the tab. Each tab gets
 * its own view model from tabViewModel, runs ScreenLifecycle on it, collects its state and lays it
 * out in a padded, vertically scrolling column. Taps go out through the team screen's callbacks,
 * except news links, which start a browser intent directly. Legend taps need a league id and do
 * nothing without one.
 */
package gameday

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import M7.TeamRowData
import app.highlights.HighlightsViewModel
import app.playerstats.PlayerStatsViewModel
import app.standings.TeamStandingsViewModel
import app.team.roster.TeamRosterViewModel
import app.team.stats.TeamSeasonStatsViewModel
import app.table.StatTable
import app.teamschedule.DayItem
import app.teamschedule.GameItem
import app.teamschedule.HeaderItem
import app.teamschedule.SectionItem
import app.teamschedule.SpacerItem
import app.teamschedule.TeamScheduleViewModel
import app.teamschedule.WeekItem
import app.teamschedule.WeekLabelItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import app.screen.ScreenLifecycle
import app.selection.PlayerDetailsRef
import com.selterex.domain.response.LegendKey
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import com.selterex.app.navigation.TeamTab

/** The content of one team tab. */
@Composable
internal fun TeamTabContent(
    tab: TeamTab,
    teamId: Int,
    leagueId: Int?,
    onTeam: (Any?) -> Unit,
    onGame: (Any?) -> Unit,
    onAlarm: (Any?) -> Unit,
    onPlayer: (Any?) -> Unit,
    onLegend: (Any?, Any?) -> Unit,
) {
    // Any tab not listed here draws nothing.
    when (tab) {
        TeamTab.Schedule -> ScheduleTab(onGame)
        // A legend tap reaches onLegend only when leagueId is known, and it passes the league id
        // first and then the key.
        TeamTab.Standings -> StandingsTab(onTeam) { key -> leagueId?.let { onLegend(it, key) } }
        // The player's id is paired with this team's id before it is passed to onPlayer.
        TeamTab.PlayerStats -> PlayerStatsTab({ onPlayer(PlayerDetailsRef(it, teamId)) }) { key -> leagueId?.let { onLegend(it, key) } }
        // The legacy roster tab shows the same content as the roster tab.
        TeamTab.Roster, TeamTab.RosterLegacy -> RosterTab { onPlayer(PlayerDetailsRef(it, teamId)) }
        TeamTab.Stats -> TeamStatsTab()
        TeamTab.News -> NewsTab()
        else -> Unit
    }
}

/** A tab's view model, made as the team screen's own is (the activity's factory for a back stack entry). */
@Composable
internal inline fun <reified T : ViewModel> tabViewModel(): T {
    // Without a ViewModelStoreOwner in the composition, this throws IllegalStateException with the
    // given message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val factory = Eb.o_2.z(owner, currentComposer)
    // Owners that provide default creation extras pass them on. Other owners get
    // CreationExtras.Empty.
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    // Remembering by owner means the lookup runs once per owner, not on every recomposition, and
    // runs again if the owner changes.
    return remember(owner) { k7.a_2.e(owner, T::class, factory, extras) }
}

/** The team's players' stats; a player's row opens him ([onPlayer] gets his id), the legend its sheet ([onLegend] gets its key). */
@Composable
private fun PlayerStatsTab(onPlayer: (String) -> Unit, onLegend: (LegendKey) -> Unit) {
    val viewModel = tabViewModel<PlayerStatsViewModel>()
    ScreenLifecycle(viewModel)
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        // An empty table shows the view model's empty-stats message in place of the table. A row
        // action must be a String, or the cast throws ClassCastException. A legend tap ignores its
        // argument and passes the view model's statsLegendKey.
        if (state.table.items.isEmpty()) Text(stringResource(viewModel.emptyStatsMessageRes)) else StatTable(state.table, onAction = { onPlayer(it as String) }, onLegend = { onLegend(viewModel.statsLegendKey) })
    }
}

/** The team's standings; its own row is marked, a team's row opens it, the legend its sheet ([onLegend] gets its key). */
@Composable
private fun StandingsTab(onTeam: (Any?) -> Unit, onLegend: (LegendKey) -> Unit) {
    val viewModel = tabViewModel<TeamStandingsViewModel>()
    ScreenLifecycle(viewModel)
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        // The empty-state message is drawn above the table, and the table is still drawn.
        state.emptyState?.let { Text(stringResource(it)) }
        // Rows whose data is TeamRowData show the team name, prefixed with "▶ " when the row is
        // the selected team. Other rows show their data's toString, or null if there is no data.
        // When the state has no legend key, onLegend is passed as null.
        StatTable(state.scrollableTableState, label = { row ->
            (row.data as? TeamRowData)?.let { team -> if (team.isSelected) "▶ ${team.name}" else team.name } ?: row.data?.toString()
        }, onAction = onTeam, onLegend = state.legendKey?.let { key -> { onLegend(key) } })
    }
}

/** The team's players by position: "#jersey First Last" under each position; a player opens him ([onPlayer] gets his id). */
@Composable
private fun RosterTab(onPlayer: (String) -> Unit) {
    val viewModel = tabViewModel<TeamRosterViewModel>()
    ScreenLifecycle(viewModel)
    val groups by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        // Groups and their players keep the order in which the state lists them.
        groups.forEach { group ->
            Text(group.position)
            // Each player line drops its null parts. For example, jersey 12 with a first name but
            // no last name gives "#12 First". Only players with an id are clickable.
            group.players.forEach { player ->
                Text(
                    listOfNotNull(player.jersey?.let { "#$it" }, player.firstName, player.lastName).joinToString(" "),
                    player.id?.let { id -> Modifier.clickable { onPlayer(id) } } ?: Modifier,
                )
            }
        }
    }
}

/** The team's news: each article's title; a tap opens the article in the browser, as the News tab does. */
@Composable
private fun NewsTab() {
    val viewModel = tabViewModel<HighlightsViewModel>()
    ScreenLifecycle(viewModel)
    val news by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        // The context is read here, in composition, because the click lambda cannot read a
        // composition local.
        val context = LocalContext.current
        // Items without a link are drawn without a click handler. startActivity throws
        // ActivityNotFoundException if no app can view the link.
        news.forEach { item ->
            val open = item.link?.let { link ->
                Modifier.clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            } ?: Modifier
            Text(item.title, open.padding(vertical = 4.dp))
        }
    }
}

/** The team's games: a month calendar (one row of seven days a week), or a list by season phase. */
@Composable
private fun ScheduleTab(onGame: (Any?) -> Unit) {
    val viewModel = tabViewModel<TeamScheduleViewModel>()
    ScreenLifecycle(viewModel)
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        // The empty message is drawn above the items, and the items are still drawn.
        state.emptyMessageId?.let { Text(stringResource(it)) }
        // Each item type has its own row. Any type not listed becomes a divider.
        state.items.forEach { item ->
            when (item) {
                is HeaderItem -> Text(item.title, Modifier.padding(vertical = 8.dp))
                is SectionItem -> Text(item.title, Modifier.padding(vertical = 8.dp))
                is SpacerItem -> Spacer(Modifier.height(item.height.dp))
                is WeekItem -> Row { item.days.forEach { DayCell(it, onGame, Modifier.weight(1f)) } }
                is WeekLabelItem -> Text(item.name)
                is GameItem -> Row(Modifier.clickable { onGame(item.gameId) }.padding(vertical = 4.dp)) {
                    // A home game is shown as "vs " plus the opponent, and an away game as "@ "
                    // plus the opponent.
                    val opponent = (if (item.isHome) "vs " else "@ ") + item.opponent.name.format(false)
                    // TV, radio and weather text are included only when present.
                    val broadcast = listOfNotNull(item.broadcast.tv, item.broadcast.radio, item.broadcast.weather?.text)
                    // The date, opponent, status and broadcast parts are joined with two spaces.
                    Text((listOf(item.display.date, opponent, item.display.status) + broadcast).joinToString("  "))
                }
                else -> HorizontalDivider()
            }
        }
    }
}

/**
 * Draws one day of a week row: its number, opponent, time, score and result. Any extra games are
 * listed below as their own tappable labels.
 */
@Composable
private fun DayCell(day: DayItem, onGame: (Any?) -> Unit, modifier: Modifier) {
    // The whole cell is tappable only when the day has a game id.
    Column(if (day.gameId != null) modifier.clickable { onGame(day.gameId) } else modifier) {
        // Null parts are skipped, so a day without a game shows just its number.
        listOfNotNull(day.day?.toString(), day.preseason, day.opponent, day.time, day.score).forEach { Text(it) }
        // The result uses resultColor when one is set, and Color.Unspecified otherwise.
        day.result?.let { Text(it, color = day.resultColor ?: androidx.compose.ui.graphics.Color.Unspecified) }
        // Each of these labels opens its own game, separate from the cell's game.
        day.games.forEach { game -> Text(game.label, Modifier.clickable { onGame(game.gameId) }) }
    }
}

/** The team's season totals by stat group: "label  value  (rank)". */
@Composable
private fun TeamStatsTab() {
    val viewModel = tabViewModel<TeamSeasonStatsViewModel>()
    ScreenLifecycle(viewModel)
    val groups by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        groups.forEach { group ->
            Text(group.name, Modifier.padding(top = 8.dp))
            // A stat with label "Runs", value "512" and rank 4 shows as "Runs  512  (#4)". A
            // missing rank is left out.
            group.stats.forEach { stat -> Text(listOfNotNull(stat.label, stat.value, stat.rank?.let { "(#$it)" }).joinToString("  ")) }
        }
    }
}
