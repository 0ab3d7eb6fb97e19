/*
 * Loads one team's games and turns them into a flat list of schedule rows, published through a
 * state flow as either a month calendar or a game list split by season phase. The calendar is used
 * in every app that is not football-only. Each reload runs loadSchedule on the injected
 * dispatcher: it looks up the team, fetches its games and passes them to one of the two builders,
 * which replace the whole ScheduleUiState. Reloads run at creation, on network callbacks, on
 * merged repository changes, on ads-setting changes in calendar mode, and on every resume after
 * the first. Both builders keep the previous items if they build none, and both compute a scroll
 * target in headerIndex.
 */
package app.teamschedule

import alarm.hasAlarm
import androidx.glance.appwidget.protobuf.Z_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isFootballOnly
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isFinalOvertime
import com.selterex.domain.model.game.isFinalShootOut
import com.selterex.domain.model.game.isHockey
import com.selterex.domain.model.game.isHome
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.isPreseason
import com.selterex.domain.model.game.isRegularSeason
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.otherTeam
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.game.winningTeamId
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.isBasketball
import com.sports.schedules.scores.baseball.mlb.R
import core.AppConfig
import app.home.AppResources
import app.home.ConnectivityMonitor
import core.TeamFavoritesProvider
import core.TeamResources
import dates.DateFormats
import display.TeamName
import favorites.isFavorite
import forecast.toWeatherInfo
import format.displayName
import format.primaryColor
import format.shortName
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.AppInfo
import provider.ScheduleProvider
import app.settings.showWeather
import app.sync.AlarmNotifier
import repository.GameRepository
import repository.TeamRepository
import theme.LossColor
import theme.WinColor
import ui.ResumePauseListener
import app.widget.WidgetUtils

/**
 * ViewModel for the team schedule screen.
 * The schedule is shown either as a month calendar (day cells grouped into weeks)
 * or as a list of games grouped by season phase.
 */
class TeamScheduleViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityMonitor,
    private val appInfo: AppInfo,
    private val scheduleProvider: ScheduleProvider,
    private val appConfig: AppConfig,
    private val teamRepository: TeamRepository,
    private val alarmRepository: AlarmNotifier,
    private val resources: AppResources,
    private val teamFavoritesProvider: TeamFavoritesProvider,
    private val teamResources: TeamResources,
    gameRepository: GameRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), ResumePauseListener {

    /**
     * The id comes from the navigation route in saved state, so it stays fixed for this ViewModel,
     * and every reload looks it up again.
     */
    private val teamId: Int = savedStateHandle.toRoute<Route.Screen.Team>().id

    // The calendar is offered everywhere except in football-only apps
    val showCalendar: Boolean = !appInfo.app.isFootballOnly()

    /**
     * The single state holder; the builders replace items, mode, scroll target and empty message
     * together through copy, and only the read-only uiState is exposed.
     */
    private val state = MutableStateFlow(ScheduleUiState(null, false))

    val uiState: StateFlow<ScheduleUiState> = state.asStateFlow()

    /**
     * Starts true because init already starts a load, so the first onResume would only repeat it.
     */
    private var firstResume = true

    // Set before init, whose first load can read it from another thread.
    private val noGamesMessageId = R.string.no_games_scheduled

    init {
        // First load, started as soon as the ViewModel exists.
        viewModelScope.launch { loadSchedule() }
        // The monitor calls back on network changes, and each callback rebuilds the schedule.
        connectivityObserver.monitorNetwork(viewModelScope) { loadSchedule() }
        // The four sources are merged and debounced, so a burst of changes (for example, alarms
        // and teams updating together) becomes one reload after 100 ms without a new event instead
        // of several.
        merge(
            alarmRepository.alarmsChanged,
            teamRepository.teamsState,
            teamResources.teamsById,
            gameRepository.leagueIdsChanged,
        ).debounce(100L)
            .onEach { loadSchedule() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // The ads setting triggers reloads only when the calendar is shown.
        if (showCalendar) {
            appConfig.showAdsSetting
                .onEach { loadSchedule() }
                .flowOn(dispatcher)
                .launchIn(viewModelScope)
        }
    }

    override fun onResume() {
        // Resumes after the first one reload so that changes made while paused appear; the flag is
        // cleared afterwards, so every later resume reloads.
        if (!firstResume) viewModelScope.launch { loadSchedule() }
        firstResume = false
    }

    override fun onPause() {
    }

    private suspend fun loadSchedule() {
        withContext(dispatcher) {
            // An unknown team id returns without touching the state, so no empty message is set in
            // that case.
            val team = teamRepository.getTeamById(teamId) ?: return@withContext
            val games = scheduleProvider.getTeamGames(team)
            // The mode is fixed per app, so a given ViewModel always uses the same builder.
            if (showCalendar) buildMonthSchedule(team, games) else buildGameSchedule(team, games)
        }
    }

    /**
     * Builds the calendar: for every month between the first and the last game a header,
     * followed by one row of seven day cells per week (Sunday to Saturday).
     */
    private suspend fun buildMonthSchedule(team: Team, games: List<Game>) {
        // With no games the previous items stay, as below, and the empty message shows when there
        // are none.
        if (games.isEmpty()) {
            // Only the mode, scroll target and empty message change here; old items remain, so the
            // message appears only if nothing was shown before.
            val current = uiState.value
            state.value = current.copy(
                isCalendar = true,
                headerIndex = 0,
                emptyMessageId = if (current.items.isEmpty()) noGamesMessageId else null,
            )
            return
        }

        val newItems = ArrayList<ScheduleItem>()
        // Groups games by start day; the first game stored for a day becomes the cell's main game
        // in buildDayCell.
        val dates = LinkedHashMap<LocalDate, MutableList<Game>>()
        for (game in games) {
            dates.getOrPut(game.startDay) { ArrayList() }.add(game)
        }
        // The first and last list entries bound the month range, which relies on the games being
        // ordered by start day.
        var month = games.first().startDay.withDayOfMonth(1)
        val end = games.last().startDay.plusMonths(1)

        // Months are built until the month of the end date. Example: a first game mid-September and
        // a last game in early November give an end in December, so September, October and
        // November are built.
        while (month.isBefore(end.withDayOfMonth(1))) {
            // The month's formatted text becomes the header id, which the scroll lookup below
            // rebuilds for today's month to find the same header.
            val headerKey = "header-${WidgetUtils.formatMonth(month)}"

            newItems += SpacerItem(0f, "$headerKey-top")
            newItems += HeaderItem(headerKey, DateFormats.monthYear.value.format(month))
            newItems += SpacerItem(0f, "$headerKey-bot")

            var weekStart = month
            // Moves back to the Sunday on or before the 1st. For example, if the 1st is a
            // Wednesday, three steps back reach the previous Sunday, and those three cells stay
            // blank because they belong to another month.
            while (weekStart.dayOfWeek != DayOfWeek.SUNDAY) weekStart = weekStart.minusDays(1)
            var weekEnd = month.with(TemporalAdjusters.lastDayOfMonth())
            // Moves forward to the Saturday on or after the last day, so every week row holds
            // seven cells.
            while (weekEnd.dayOfWeek != DayOfWeek.SATURDAY) weekEnd = weekEnd.plusDays(1)

            var week = 0
            // Each pass emits one Sunday-to-Saturday row. Example: a 30-day month starting on a
            // Wednesday runs from the Sunday before to the Saturday after, 35 days, giving 5 rows;
            // after the last row weekStart is the next Sunday, past weekEnd.
            while (weekStart < weekEnd) {
                val days = ArrayList<DayItem>()
                for (day in 0 until 7) {
                    val date = weekStart.plusDays(day.toLong())
                    days += buildDayCell(team, date, month.monthValue, dates[date])
                }
                // The month value is part of the id because a week that straddles two months
                // starts on the same Sunday in both months; the row counter keeps ids distinct
                // within a month.
                val weekId = "${month.monthValue}-${weekStart.dayOfMonth}-$week"
                newItems += WeekItem(days.toImmutableList(), "week-$weekId")
                newItems += DividerItem("divider-$weekId")
                weekStart = weekStart.plusWeeks(1)
                week++
            }

            month = month.plusMonths(1)
        }

        // Keep the previous items when nothing was built
        val current = uiState.value
        val items = if (newItems.isEmpty()) current.items else newItems
        val emptyMessageId = if (items.isEmpty()) noGamesMessageId else null

        // Scroll to the header of the current month, or to the top
        val todayHeaderKey = "header-${WidgetUtils.formatMonth(LocalDate.now().withDayOfMonth(1))}"
        // Searches newItems for today's month header; if today falls outside the schedule's
        // months, the top (0) is used.
        val headerIndex = newItems.indexOfFirst { (it as? HeaderItem)?.id == todayHeaderKey }.takeIf { it >= 0 } ?: 0

        state.value = current.copy(
            items = items.toImmutableList(),
            isCalendar = true,
            headerIndex = headerIndex,
            emptyMessageId = emptyMessageId,
        )
    }

    /**
     * Builds the list view: one row per game in the given order, with a section header placed
     * before the first game of each season phase.
     */
    private suspend fun buildGameSchedule(team: Team, games: List<Game>) {
        var preSeasonAdded = false
        var regSeasonAdded = false
        var postSeasonAdded = false
        val newItems = ArrayList<ScheduleItem>()

        // At most one header branch fires per game, and each flag limits its header to one
        // occurrence; if phases interleave, a later game of an earlier phase gets no new header.
        for (game in games) {
            // Add section headers
            if (!preSeasonAdded && game.isPreseason()) {
                addSectionHeader(newItems, SectionItem("pre-season", resources.get(R.string.preseason)))
                preSeasonAdded = true
            } else if (!regSeasonAdded && game.isRegularSeason()) {
                addSectionHeader(newItems, SectionItem("reg-season", resources.get(R.string.regular_season)))
                regSeasonAdded = true
            } else if (!postSeasonAdded && game.isPostSeason) {
                addSectionHeader(
                    newItems,
                    SectionItem(
                        "post-season",
                        when {
                            // College football labels the post-season as bowls, other college-only
                            // apps as a tournament, and all others as the post-season.
                            appInfo.app.isCFB() -> resources.get(R.string.bowls)
                            appInfo.app.isCollegeOnly() -> resources.get(R.string.tournament)
                            else -> resources.get(R.string.post_season)
                        },
                    ),
                )
                postSeasonAdded = true
            }

            val opponent = game.otherTeam(team.id)
            val gameId = game.id
            val homeGame = game.homeId == team.id
            val isFinished = game.isCompleteCancelledPostponedOrForfeit()

            val opponentInfo = if (opponent != null) {
                // Record, rank and seed come from the record store keyed by opponent id; a missing
                // entry leaves them null.
                val record = teamResources.recordStore.records()[opponent.id]
                TeamRecordInfo(
                    opponent.displayName(appConfig),
                    record?.record,
                    teamFavoritesProvider.isFavorite(opponent),
                    record?.rank?.toString(),
                    record?.seed?.toString(),
                    opponent.primaryColor(teamResources, false),
                )
            } else {
                // A game with no known opponent still gets a row, with an empty name and no
                // record, rank, seed or colour.
                TeamRecordInfo(TeamName(), "", false, null, null, null)
            }

            val display = Eb.o_2.o(
                game,
                team.id,
                alarmRepository.hasAlarm(game),
                appConfig,
                scheduleProvider.weekForGame(game),
                resources,
            )

            // TV is shown only when the setting is on, the game is not complete, cancelled,
            // postponed or forfeit, and the value is not blank; radio below follows the same rule.
            val tv = if (appConfig.showTv() && !game.isCompleteCancelledPostponedOrForfeit() && !game.tv.isNullOrBlank()) {
                game.tv
            } else {
                null
            }
            val radio = if (appConfig.showRadio() && !game.isCompleteCancelledPostponedOrForfeit() && !game.radio.isNullOrBlank()) {
                game.radio
            } else {
                null
            }
            // Weather has no blank check; a game without weather data simply yields null.
            val weather = if (appConfig.showWeather() && !game.isCompleteCancelledPostponedOrForfeit()) {
                game.weather?.toWeatherInfo(Eb.o_2.I(resources.context))
            } else {
                null
            }

            // Each game becomes exactly one GameItem; the week label below, when added, follows
            // directly after it.
            newItems += GameItem(gameId, homeGame, isFinished, opponentInfo, display, BroadcastInfo(tv, radio, weather))

            // Football: label the game that belongs to the team's current week
            if (appInfo.app.isFootballOnly()) {
                // The team's current week comes from the repository map. The game's week number is
                // shifted by one before building the id, so a game with weekNumber 0 matches week
                // 1 of its game type.
                val currentWeekId = teamRepository.currentWeeks.value[team.id]?.weekId
                if (game.weekNumber != null) {
                    val weekId = Week.weekId(game.gameType, (game.weekNumber ?: -1) + 1)
                    if (weekId == currentWeekId) {
                        val scheduleWeek = scheduleProvider.weekById(weekId, team.appLeague)
                        // No label is added when the provider knows no week for that id.
                        if (scheduleWeek != null) {
                            newItems += WeekLabelItem(scheduleWeek.name)
                        }
                    }
                }
            }
        }

        // Keep the previous items when nothing was built
        val current = uiState.value
        val items = if (newItems.isEmpty()) current.items else newItems
        val emptyMessageId = if (items.isEmpty()) noGamesMessageId else null

        // Scroll to two rows above the last finished game, or to the top
        var headerIndex = 0
        // The scan runs from the end, so it finds the latest finished game. For example, a
        // finished game at index 7 gives headerIndex 5, two rows above it.
        for (index in newItems.lastIndex downTo 0) {
            if ((newItems[index] as? GameItem)?.isFinished == true) {
                headerIndex = index - 2
                break
            }
        }

        state.value = current.copy(
            items = items.toImmutableList(),
            isCalendar = false,
            headerIndex = headerIndex,
            emptyMessageId = emptyMessageId,
        )
    }

    /**
     * Text for one game in a multi-game calendar cell, in the form "vs <opponent>, <time>" or "@
     * <opponent>, <time>", with an empty time part when the time is TBD.
     */
    private fun Game.toGameItem(): GameRowItem {
        val opponent = otherTeam(teamId)?.displayName(appConfig, abbreviate = false)?.text(false) ?: "???"
        val prefix = if (isHome(teamId)) "vs" else "@"
        val time = if (isTimeTBD()) "" else resources.formatTime(startDate)
        return GameRowItem("$prefix $opponent, $time", id)
    }

    /** Adds a section with a top spacer, the section itself and a bottom spacer. */
    private fun addSectionHeader(items: MutableList<ScheduleItem>, section: SectionItem) {
        // The section's title, not its id, prefixes the spacer ids, so two sections with the same
        // title would produce the same spacer ids.
        val id = section.title
        items += SpacerItem(4f, "$id-top")
        items += section
        items += SpacerItem(0f, "$id-bot")
    }

    /** Builds one calendar cell; days outside [month] stay blank. */
    private suspend fun buildDayCell(
        team: Team,
        date: LocalDate,
        month: Int,
        games: List<Game>?,
    ): DayItem {
        // Leading and trailing days from neighbouring months get an empty cell.
        if (date.monthValue != month) return DayItem()
        // A day of the month with no games shows only its number.
        if (games.isNullOrEmpty()) return DayItem(date.dayOfMonth)

        // The first game decides preseason marking and score hiding for the whole cell.
        val game = games.first()
        val hideScores = appConfig.hideScores(game)

        if (games.size == 1) {
            val home = game.isHome(teamId)
            val opponent = game.otherTeam(teamId)?.shortName(3) ?: "???"
            val preseason = if (game.isPreseason()) "PRE" else null
            val opponentLabel = if (!home) "@$opponent" else opponent

            // A game that is not yet decided has no result. Basketball takes its result text from
            // a string resource. For other sports, shootouts give W or OTL; overtime gives T, W,
            // OTL for hockey, or L; other decided games give T, W or L with the score.
            val result = when {
                !game.isCompleteCancelledPostponedOrForfeit() -> null
                team.isBasketball() -> resources.get(Z_2.f0(game, teamId, hideScores))
                else -> {
                    val score = Z_2.Z(game, teamId)
                    when {
                        !hideScores && game.isFinalShootOut() ->
                            if (game.winningTeamId == teamId) "W $score" else "OTL $score"
                        !hideScores && game.isFinalOvertime() -> when {
                            game.homeScore == game.awayScore -> "T $score"
                            game.winningTeamId == teamId -> "W $score"
                            game.isHockey -> "OTL $score"
                            else -> "L $score"
                        }
                        // Hidden scores always end here. This branch also covers cancelled and
                        // postponed games, which pass the first check but are neither complete nor
                        // forfeit.
                        hideScores || !game.isCompleteOrForfeit -> Z_2.e0(game, resources, hideScores)
                        game.homeScore == game.awayScore -> "T $score"
                        game.winningTeamId == teamId -> "W $score"
                        else -> "L $score"
                    }
                }
            }

            // Only basketball shows the score as its own field, since its result text carries no
            // score.
            val score = if (game.isCompleteOrForfeit && team.isBasketball()) Z_2.Z(game, teamId) else null

            // Ties and games that are not complete or forfeit get no result colour.
            val resultColor = if (game.isCompleteOrForfeit && game.homeScore != game.awayScore) {
                if (game.winningTeamId == teamId) WinColor else LossColor
            } else {
                null
            }

            // Decided games show no time; a TBD time shows the literal TBD.
            val time = when {
                game.isCompleteCancelledPostponedOrForfeit() -> null
                game.isTimeTBD() -> "TBD"
                else -> resources.formatTime(game.startDate)
            }

            return DayItem(date.dayOfMonth, preseason, opponentLabel, time, result, score, resultColor, game.id)
        }

        // Several games on one day
        val opponents = ArrayList<String>()
        // With several games on one day, the cell compares every game against the first one to
        // decide both the label and how opponents are shown.
        val firstOpponent = game.otherTeam(teamId)
        var sameOpponent = true
        var sameStart = true
        for (other in games) {
            val otherOpponent = other.otherTeam(teamId)
            if (firstOpponent?.id != otherOpponent?.id) sameOpponent = false
            if (game.start != other.start) sameStart = false
            var name = otherOpponent?.shortName(3) ?: "???"
            // Away games get an @ prefix, matching the single-game label.
            if (other.homeId != teamId) name = "@$name"
            opponents += name
        }

        // Equal start times take the split-squad label before the count is checked, so three games
        // at the same time are still SPLIT SQ. Otherwise two games are a doubleheader and three or
        // more a tripleheader.
        val label = when {
            sameStart -> "SPLIT SQ"
            games.size > 2 -> "TRP HDR"
            else -> "DBL HDR"
        }

        val preseason = if (game.isPreseason()) "PRE" else null
        // With a single opponent, that opponent's label appears once; otherwise each game's
        // opponent goes on its own line. Both variants carry every game as a row item for the
        // cell's detail.
        return if (sameOpponent) {
            DayItem(
                date.dayOfMonth,
                preseason,
                opponents.first(),
                label,
                games = games.map { it.toGameItem() }.toImmutableList(),
            )
        } else {
            DayItem(
                date.dayOfMonth,
                preseason,
                opponents.joinToString("\n"),
                label,
                games = games.map { it.toGameItem() }.toImmutableList(),
            )
        }
    }
}
