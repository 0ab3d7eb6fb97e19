/*
 * Renders the schedule screen in Compose from three flows: the view model's ui state, the
 * calendar's days and the active tip. A header row shows the filtered team's name or the header
 * title, and opens the filter and menu sheets through onSelect. Day chips send the tapped index
 * back to the view model. The body switches among loading, error, empty and the item list. Each
 * game row reads scores, names and weather from the settings view model and opens the game or its
 * alarm through the callbacks.
 */
package app.home.feed

import X.compose
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.SettingsViewModel
import app.settings.ActionDispatcher
import app.settings.showWeather
import app.ui.CallbackDispatcher
import com.selterex.app.ads.NativeAdSlot
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isInProgress
import com.sports.schedules.scores.baseball.mlb.R
import core.showScores
import format.displayName
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The schedule screen: its title (the day or the week), the days to pick from, and the day's games
 * with loading, empty and error states. A game opens with [onOpenGame] (its id), its alarm with
 * [onOpenAlarm] (its AlarmKey); the menu and filter buttons pass their sheet route to [onSelect].
 */
object ScheduleScreenUi {
    /**
     * Draws ScheduleScreen through the given Composer, passing on the view model, onSelect,
     * onOpenGame and onOpenAlarm.
     */
    @JvmStatic
    fun show(
        viewModel: ScheduleViewModel,
        onSelect: (Any?) -> Unit,
        onBack: () -> Unit,
        onOpenGame: (Any?) -> Unit,
        onOpenAlarm: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose { ScheduleScreen(viewModel, onSelect, onOpenGame, onOpenAlarm) }
}

@Composable
fun ScheduleScreen(viewModel: ScheduleViewModel, onSelect: (Any?) -> Unit, onOpenGame: (Any?) -> Unit, onOpenAlarm: (Any?) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // A chip is selected when its day equals viewModel.selectedDate; that is a plain var, read at
    // composition and not collected like these flows.
    val days by viewModel.scheduleProvider.calendar.dailyState.collectAsState()
    val tip by viewModel.tipProvider.activeTip.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A team filter's primary name replaces the date or week title; weight(1f) gives the
            // title the width the two buttons leave.
            Text(state.teamFilter?.primaryName ?: state.header.title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { onSelect(Route.Sheet.ScheduleFilter) }) { Text(stringResource(R.string.schedule_filters)) }
            TextButton(onClick = { onSelect(Route.Sheet.Menu) }) { Text("☰") }
        }
        // The card shows only while activeTip is non-null; a tap hands popup.action to a
        // CallbackDispatcher built with the view model and the onTip name and JVM signature.
        tip?.let { popup ->
            Card(Modifier.padding(8.dp).clickable { CallbackDispatcher(1, viewModel, ScheduleViewModel::class.java, "onTip", "onTip(Lapp/home/TipAction;)V", 0, 13)(popup.action) }) {
                Text(stringResource(popup.text), Modifier.padding(12.dp))
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(horizontal = 8.dp)) {
            // The click passes the chip's index, not its LocalDate, so the index must match the
            // position of the day in dailyState; the label is a short weekday with month and day,
            // without leading zeros.
            itemsIndexed(days) { index, day ->
                FilterChip(
                    selected = day == viewModel.selectedDate,
                    onClick = { CallbackDispatcher(1, viewModel, ScheduleViewModel::class.java, "onDaySelected", "onDaySelected(I)V", 0, 12)(index) },
                    label = { Text(day.format(DateTimeFormatter.ofPattern("EEE M/d"))) },
                )
            }
        }
        // The bar sits above the body and does not replace it, so the current rows stay visible
        // during a refresh.
        if (state.header.isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The branches are checked in order: loading wins over error, and error over empty.
            // isEmpty is false while loading or in error, so the list branch is reached only with
            // items.
            when {
                state.isLoading -> CircularProgressIndicator()
                state.isError -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.schedule_error))
                    TextButton(onClick = { ActionDispatcher(20, viewModel)() }) { Text(stringResource(R.string.schedule_retry)) }
                }
                state.isEmpty -> Text(stringResource(R.string.schedule_empty))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // Rows are keyed by each item's key, such as "game-42" for a GameItem, so they
                    // keep their state across reloads; LazyColumn rejects two items with the same
                    // key.
                    items(state.items, key = { it.key }) { item ->
                        when (item) {
                            is GameItem -> GameRow(item, viewModel.settings, onOpenGame, onOpenAlarm)
                            is FavoriteTeamBanner -> Text(stringResource(R.string.schedule_favorites_banner), Modifier.padding(16.dp))
                            is ByeWeek -> Text(stringResource(R.string.schedule_bye_week, item.week), Modifier.padding(16.dp))
                            is Ad -> NativeAdSlot(item.placement, Modifier.testTag("schedule_ad_${item.index}"))
                        }
                        // Every item is followed by a divider, ads and banners included, even an
                        // item that matched no branch of the when above.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun GameRow(item: GameItem, config: SettingsViewModel, onOpenGame: (Any?) -> Unit, onOpenAlarm: (Any?) -> Unit) {
    val game = item.game
    // As the settings say: the scores of games not over (as the game's header), long or short names, the weather.
    val score = { runs: Int? -> runs.takeIf { game.isCompleteOrForfeit || config.showScores() } }
    // clickable comes before padding, so the whole padded row is the tap target for opening the
    // game by id.
    Row(Modifier.fillMaxWidth().clickable { onOpenGame(game.id) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // In a live game with scores hidden, score() gives null and teamLine prints only the
            // name. Once the game is complete or forfeit, the score shows whatever the setting
            // says.
            Text(teamLine(game.awayTeam?.displayName(config)?.name, score(game.awayScore), game))
            Text(teamLine(game.homeTeam?.displayName(config)?.name, score(game.homeScore), game))
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                when {
                    // isInProgress is tested first, so a live game shows "Inning 7" rather than
                    // its status; a game that is not live but has started shows its status enum's
                    // name; only an unstarted game shows its start time in the device's zone.
                    game.isInProgress -> "Inning ${game.period}"
                    game.hasStarted -> game.status.name
                    else -> game.start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a"))
                }
            )
            // Weather shows only when the item has some and showWeather is on; loadItems builds
            // the temperature string with a degree sign.
            item.weather?.takeIf { config.showWeather() }?.let { Text(it.temperature) }
            // The alarm button sends an AlarmKey.GameAlarm for this game, while the row sends only
            // the game id; the tick marks a game for which getAlarm found an alarm.
            TextButton(onClick = { onOpenAlarm(AlarmKey.GameAlarm(game.id)) }) {
                Text(stringResource(R.string.schedule_alarm) + if (item.hasAlarm) " ✓" else "")
            }
        }
    }
}

/**
 * The score goes two spaces after the name, and only once the game has started and a score
 * survived the settings filter. A null name becomes empty, so a null name with score 3 gives "
 * 3".
 */
private fun teamLine(name: String?, score: Int?, game: Game) = if (game.hasStarted && score != null) "${name.orEmpty()}  $score" else name.orEmpty()
