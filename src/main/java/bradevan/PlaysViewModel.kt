/*
 * Turns each game emitted by GameStateHolder into a list of display entries for a plays screen and
 * publishes it through messageFlow. The sport's ordinal picks one of four layouts: drives with
 * their plays, innings topped by a live at-bat block, period headers with both teams' scores, or
 * period headers with event plays. Z_2.S(game) decides whether the source lists are reversed, and
 * every id is mapped back to its source position so it stays the same in either order. When
 * parsing yields nothing, the last shown list is kept; if there is none, a message resource chosen
 * from the game's coverage and start state is published instead.
 */
package bradevan

import androidx.glance.appwidget.protobuf.Z_2
import androidx.glance.appwidget.protobuf.M
import androidx.glance.appwidget.protobuf.S
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import baseball.toPlayItems

import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.regularPeriods
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isCompleteOrCancelled
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.plays.isPenalty
import com.selterex.domain.model.game.plays.isScore
import com.selterex.domain.model.game.sport
import com.selterex.domain.model.game.team
import com.selterex.domain.model.player.lastFirst
import com.sports.schedules.scores.baseball.mlb.R

import app.home.GameStateHolder
import app.home.SettingsViewModel
import data.TeamResources
import app.home.DeviceAppInfo
import formatting.downAndDistance
import formatting.ordinalText
import naming.TeamNameFormat
import periods.periodName
import pitching.describe
import pitching.keyText
import pitching.strikeZoneOf
import pitching.toBatterInfo
import pitching.toPitcherInfo
import pitching.toZoneSide
import playformat.timeText
import strikezone.StrikeZone
import teams.abbreviation
import teams.getTeamNameLines
import teams.getTeamRank

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Owns no game data of its own: the game comes from gameRepo, display options from appConfig,
 * ranks and names from teamResources, and theme from appInfo. The dispatcher passed as message is
 * where parsing runs.
 */
class PlaysViewModel(
    private val gameRepo: GameStateHolder,
    private val appConfig: SettingsViewModel,
    private val teamResources: TeamResources,
    private val appInfo: DeviceAppInfo,
    message: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Typed as Any because it holds either a PlaysMessage or a PlaysList. It starts as a message
     * carrying empty_string until the first game is parsed.
     */
    private val _messageState = MutableStateFlow<Any>(PlaysMessage(R.string.empty_string))
    val messageFlow: StateFlow<Any> = _messageState.asStateFlow()

    /**
     * onEach sits upstream of flowOn, so parsePlays runs on the injected dispatcher. Collection is
     * tied to viewModelScope and stops when the ViewModel is cleared.
     */
    init {
        gameRepo.gameFlow
            .onEach(::parsePlays)
            .flowOn(message)
            .launchIn(viewModelScope)
    }

    /**
     * Gates the animate flag of every published PlaysList; when false, no list is marked for
     * animation even if it has grown.
     */
    private var animateNewPlays = true

    /**
     * Builds parsedPlays in the branch for the game's sport, then decides between publishing a
     * list and publishing a message.
     */
    private suspend fun parsePlays(gameNullable: Game?) {
        // A null game returns early, so whatever was last published stays visible.
        val game = gameNullable ?: return
        var parsedPlays: ImmutableList<Any> = persistentListOf()
        val isSeason = Z_2.S(game)

        // An ordinal outside 0 to 3 leaves parsedPlays empty, which leads to the fallback at the
        // end.
        when (game.sport.ordinal) {
            // a header per drive, followed by the drive's plays
            0 -> {
                // When isSeason is true the drive order is reversed here, and the plays inside
                // each drive are left in source order.
                val drives = if (isSeason) game.plays?.drives?.reversed() else game.plays?.drives
                if (drives != null) {
                    // Holds whether the previous drive in list order had plays. It starts false,
                    // so the first drive with plays is always marked as a first drive.
                    var previousHadPlays = false
                    val entries = drives.flatMapIndexed { gameIndex, drive ->
                        // true for a drive with plays that follows a drive without any
                        val isFirstDrive = !previousHadPlays && !drive.plays.isNullOrEmpty()
                        // Updated before the early return below, so a drive without plays still
                        // resets the flag for the drive that follows it.
                        previousHadPlays = !drive.plays.isNullOrEmpty()
                        // Maps back to the drive's original index, so with 5 drives and isSeason
                        // true the first one listed is "drive-4".
                        val driveNumber = if (isSeason) drives.lastIndex - gameIndex else gameIndex
                        // Plays run in the direction opposite to the drives. With isSeason false
                        // the drives keep source order and each drive's plays are reversed.
                        val plays = if (isSeason) drive.plays else drive.plays?.reversed()
                        if (plays.isNullOrEmpty()) {
                            // Drives without plays add no header and no play entries.
                            return@flatMapIndexed emptyList<Any>()
                        }
                        val driveEntries = ArrayList<Any>()
                        val possessionTeam = game.team(drive.possessionTeamId)
                        val possessionTeamAbbr = possessionTeam?.shortName.orEmpty()
                        val homeTeamAbbr = game.homeTeam?.shortName.orEmpty()
                        val awayTeamAbbr = game.awayTeam?.shortName.orEmpty()
                        val rank = possessionTeam?.getTeamRank(teamResources, false)
                        // With no possession team, the title is just " Drive".
                        val title = possessionTeam?.getTeamNameLines(TeamNameFormat)?.format(false).orEmpty() + " Drive"
                        // Builds the subtitle from the drive's counts. For example, numPlays 1,
                        // yardsGained 1 and time "2:30" give "1 play, 1 yard in 2:30", while
                        // numPlays 3 and yardsGained 12 give "3 plays, 12 yards". Zero plays give
                        // an empty subtitle.
                        val subtitle = if (drive.numPlays > 0) {
                            buildString {
                                append(drive.numPlays).append(" play")
                                if (drive.numPlays > 1) {
                                    append("s")
                                }
                                drive.yardsGained?.toInt()?.let { yards ->
                                    append(", ").append(yards).append(" yard")
                                    if (yards != 1) {
                                        append("s")
                                    }
                                }
                                // A blank time or "0:00" adds no duration text.
                                if (!drive.time.orEmpty().isBlank() && drive.time != "0:00") {
                                    append(" in ").append(drive.time)
                                }
                            }
                        } else {
                            ""
                        }
                        // The field position is hidden only for the first drive with plays in a
                        // game that is neither complete nor cancelled, is not at halftime, and did
                        // not end in a punt. Every other drive shows it when it has a non-blank
                        // result and field info.
                        val fieldPosition = if (!game.isCompleteOrCancelled &&
                            game.footballLiveStatus?.isHalftime != true &&
                            isFirstDrive &&
                            !drive.resultIsPunt
                        ) {
                            null
                        } else {
                            val fieldInfo = drive.fieldInfo
                            if (!drive.result.isNullOrBlank() && fieldInfo != null) {
                                Z_2.M(game, fieldInfo, false)
                            } else {
                                null
                            }
                        }
                        // The header goes in before the drive's plays, so each drive renders as a
                        // header followed by its plays.
                        driveEntries.add(
                            DriveListEntry(
                                "drive-$driveNumber", possessionTeamAbbr, title, rank, homeTeamAbbr,
                                awayTeamAbbr, drive.homeScore, drive.awayScore, subtitle, drive.result, fieldPosition
                            )
                        )
                        plays.forEachIndexed { index, play ->
                            val playNumber = if (isSeason) index else plays.lastIndex - index
                            val quarter = play.quarter
                            val appLeague = game.appLeague
                            val postSeason = game.isPostSeason
                            // Periods past the league's regular count are named as overtime,
                            // except in baseball. If the regular count is 4, period 5 gives "OT"
                            // and period 6 gives "OT2". For hockey outside the postseason, any
                            // period past the first overtime gives "SO". Regular periods use
                            // ordinalText.
                            val quarterText = if (quarter == null) {
                                ""
                            } else {
                                val regularPeriods = appLeague.regularPeriods
                                if (quarter > regularPeriods && !appLeague.isBaseball) {
                                    if (quarter == regularPeriods + 1) {
                                        "OT"
                                    } else if (appLeague.isHockey && !postSeason) {
                                        "SO"
                                    } else {
                                        "OT${quarter - regularPeriods}"
                                    }
                                } else {
                                    ordinalText(quarter)
                                }
                            }
                            // A missing scoringPlay or isEvent flag counts as false.
                            driveEntries.add(
                                FootballPlayEntry(
                                    "play-$driveNumber-$playNumber",
                                    play.description.orEmpty(),
                                    play.summary.orEmpty(),
                                    quarterText,
                                    play.time,
                                    downAndDistance(play.down, play.yardsToGo),
                                    play.yardLine,
                                    play.scoringPlay ?: false,
                                    play.isEvent ?: false
                                )
                            )
                        }
                        driveEntries
                    }
                    parsedPlays = entries.toImmutableList()
                }
            }

            // innings, with the at-bat in progress on top while the game goes on
            1 -> {
                val innings = if (isSeason) game.plays?.innings?.reversed() else game.plays?.innings
                val entries: MutableList<Any> = if (innings != null) {
                    // The index passed to toPlayItems is mapped back to the inning's source
                    // position, in the same way as the drive numbers.
                    innings.flatMapIndexed { index, inning ->
                        inning.toPlayItems(
                            game,
                            if (isSeason) innings.lastIndex - index else index,
                            appConfig,
                            teamResources
                        )
                    }.toMutableList()
                } else {
                    // A mutable list is kept even without innings, so the live at-bat entries
                    // below can still be inserted.
                    ArrayList()
                }
                // The at-bat block is built only while the game is not complete or forfeited.
                if (!game.isCompleteOrForfeit) {
                    // Reads the bottom flag of whichever inning is listed first. In the bottom
                    // half the away team pitches and the home team bats. With no innings, the home
                    // team pitches.
                    val bottom = innings?.firstOrNull()?.bottom ?: false
                    val pitchingTeam = if (bottom) game.awayTeam else game.homeTeam
                    val battingTeam = if (bottom) game.homeTeam else game.awayTeam
                    val status = game.plays?.baseballPlaysStatus
                    if (status != null) {
                        // Pitches are numbered from 1 in source order and then reversed, so the
                        // newest pitch comes first and keeps the highest number. Three pitches
                        // give describe(3), describe(2) and describe(1) under ids ending in -2, -1
                        // and -0.
                        val pitchEntries = status.pitches?.mapIndexed { index, pitch ->
                            val batterKey = status.batter?.jersey ?: status.batter.let { batter ->
                                if (batter != null) batter.lastFirst else pitch.keyText()
                            }
                            PitchEntry("pitch-$batterKey-$index", pitch.describe(index + 1))
                        }?.reversed()
                        if (!pitchEntries.isNullOrEmpty()) {
                            // Inserted at index 0, so the pitches sit above every inning entry.
                            entries.addAll(0, pitchEntries)
                        }
                        val pitcherInfo = status.pitcher?.toPitcherInfo(pitchingTeam, appInfo.isDarkTheme)
                        val batterInfo = status.batter?.toBatterInfo(battingTeam, appInfo.isDarkTheme)
                        val onDeckInfo = status.onDeck?.toBatterInfo(battingTeam, appInfo.isDarkTheme)
                        val showExtended = appConfig.showExtendedPlays()
                        val zoneSide = status.batter?.battingSideNow?.toZoneSide()
                        // strikeZoneOf may return null. In that case a StrikeZone built from fixed
                        // numbers with an empty pitch list is used.
                        val strikeZone = strikeZoneOf(status.pitches, zoneSide)
                            ?: StrikeZone(42.0f, 19.2f, null, persistentListOf())
                        // Added at index 0 after the pitches, so the order is: at-bat block,
                        // pitches newest first, then the innings.
                        entries.add(0, AtBatEntry(pitcherInfo, batterInfo, onDeckInfo, showExtended, strikeZone))
                    }
                }
                parsedPlays = entries.toImmutableList()
            }

            // period headers with both teams' scores; repeated plays are skipped
            2 -> {
                val gamePlays = game.plays
                if (gamePlays != null) {
                    val plays = if (isSeason) gamePlays.plays?.reversed() else gamePlays.plays
                    if (!plays.isNullOrEmpty()) {
                        val entries = ArrayList<Any>()
                        // Holds the time text and description of the last play added. A play
                        // matching it is skipped, so only back-to-back repeats are dropped and a
                        // repeat further down still shows.
                        var previousKey = ""
                        // Starts at 0, so plays with a null or 0 period before any other period
                        // get no header.
                        var currentPeriod = 0
                        plays.forEachIndexed { index, play ->
                            val period = play.period ?: 0
                            if (period != currentPeriod) {
                                // A header is added each time the period changes between
                                // neighbouring plays, carrying both teams' four-character
                                // abbreviations, ranks and name lines.
                                val title = periodName(game.appLeague, play.period, game.isPostSeason)
                                entries.add(
                                    ScorePeriodEntry(
                                        "period-$period",
                                        title,
                                        game.homeTeam?.abbreviation(4).orEmpty(),
                                        game.awayTeam?.abbreviation(4).orEmpty(),
                                        game.homeTeam?.getTeamRank(teamResources, false),
                                        game.awayTeam?.getTeamRank(teamResources, false),
                                        game.homeTeam?.getTeamNameLines(TeamNameFormat)?.format(false).orEmpty() + " Score",
                                        game.awayTeam?.getTeamNameLines(TeamNameFormat)?.format(false).orEmpty() + " Score"
                                    )
                                )
                                currentPeriod = period
                            }
                            // Built the same way as the time text shown in the entry, with the raw
                            // description appended.
                            val key = "${play.timeText(game.appLeague)}${play.description}"
                            if (previousKey != key) {
                                // Mapped back to the source index. Skipped repeats leave gaps in
                                // the numbering, not reused ids.
                                val playNumber = if (isSeason) plays.lastIndex - index else index
                                val team = game.team(play.teamId)
                                entries.add(
                                    PeriodPlayEntry(
                                        "play-$playNumber",
                                        play.timeText(game.appLeague).orEmpty(),
                                        play.description.orEmpty(),
                                        team?.abbreviation(4).orEmpty(),
                                        team?.getTeamRank(teamResources, false),
                                        team?.getTeamNameLines(TeamNameFormat)?.format(false).orEmpty(),
                                        play.isScore,
                                        if (play.isScore) play.homeScore else null,
                                        if (play.isScore) play.awayScore else null,
                                        play.teamId == game.homeId
                                    )
                                )
                                previousKey = key
                            }
                        }
                        parsedPlays = entries.toImmutableList()
                    }
                }
            }

            // period headers followed by event plays
            3 -> {
                val gamePlays = game.plays
                if (gamePlays != null) {
                    val plays = if (isSeason) gamePlays.plays?.reversed() else gamePlays.plays
                    if (!plays.isNullOrEmpty()) {
                        val entries = ArrayList<Any>()
                        // Follows the same period-header rule as the branch above, but without the
                        // team columns and without skipping repeated plays.
                        var currentPeriod = 0
                        plays.forEachIndexed { index, play ->
                            val period = play.period ?: 0
                            if (period != currentPeriod) {
                                entries.add(
                                    PeriodHeaderEntry(
                                        "period-$period",
                                        periodName(game.appLeague, play.period, game.isPostSeason)
                                    )
                                )
                                currentPeriod = period
                            }
                            val playNumber = if (isSeason) plays.lastIndex - index else index
                            val team = game.team(play.teamId)
                            // The team name is filled in only when the play's team is the home or
                            // the away team. Any other teamId gives an empty name, while the
                            // abbreviation still comes from game.team.
                            val teamName = when (play.teamId) {
                                game.homeId -> game.homeTeam?.getTeamNameLines(TeamNameFormat)?.format(false).orEmpty()
                                game.awayId -> game.awayTeam?.getTeamNameLines(TeamNameFormat)?.format(false).orEmpty()
                                else -> ""
                            }
                            entries.add(
                                EventPlayEntry(
                                    "play-$playNumber",
                                    play.event,
                                    play.timeText(game.appLeague).orEmpty(),
                                    play.description.orEmpty(),
                                    team?.shortName.orEmpty(),
                                    game.awayTeam?.shortName.orEmpty(),
                                    game.homeTeam?.shortName.orEmpty(),
                                    team?.getTeamRank(teamResources, false),
                                    teamName,
                                    play.isScore,
                                    play.isPenalty,
                                    if (play.isScore) play.homeScore else null,
                                    if (play.isScore) play.awayScore else null,
                                    play.teamId == game.homeId
                                )
                            )
                        }
                        parsedPlays = entries.toImmutableList()
                    }
                }
            }
        }

        // keep the previously shown plays when nothing new was parsed
        val current = _messageState.value as? PlaysList
        // An empty parse falls back to the items of the PlaysList currently shown, so a game
        // update without plays does not clear the screen.
        val shownPlays = if (parsedPlays.isEmpty()) current?.items else parsedPlays
        if (shownPlays.isNullOrEmpty()) {
            // Reads the repository's current game rather than the parsed argument. Limited
            // coverage takes priority over not started, and a started game with full coverage
            // keeps empty_string.
            val currentGame = gameRepo.gameFlow.value
            var messageRes = R.string.empty_string
            if (currentGame != null) {
                if (currentGame.hasLimitedCoverage) {
                    messageRes = R.string.game_plays_not_available
                } else if (!currentGame.hasStarted) {
                    messageRes = R.string.game_empty_plays
                }
            }
            _messageState.value = PlaysMessage(messageRes)
            return
        }
        // Animates only when a list is already shown, the new parse holds more PlayEntry items
        // than it, and animateNewPlays is set. The first list published after a message is
        // therefore never animated.
        val animate = current != null &&
            current.items.filterIsInstance<PlayEntry>().size < parsedPlays.filterIsInstance<PlayEntry>().size &&
            animateNewPlays
        // showExtendedPlays is read again at publish time, so the list carries the setting current
        // at that moment.
        _messageState.value = PlaysList(shownPlays, animate, appConfig.showExtendedPlays())
    }
}
