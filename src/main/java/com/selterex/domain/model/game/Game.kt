package com.selterex.domain.model.game

import com.selterex.domain.ext.InstantSerializer
import com.selterex.domain.ext.instantToDate
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.regularPeriods
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.team.Team
import java.time.Instant
import java.time.LocalDate
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A game as the server sends it. [plays], [boxscore], [preview] and [lines] come only with a
 * game's details; the teams and the league are looked up locally and never stored with it.
 */
@Serializable
data class Game(
    val id: Int,
    val leagueId: Int,
    val homeId: Int,
    val awayId: Int,
    val status: GameStatus = GameStatus.SCHEDULED,
    @Serializable(with = InstantSerializer::class) val start: Instant,
    val gameType: GameType = GameType.Regular,
    val weekId: String? = null,
    val weekNumber: Int? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    /** The period (inning, quarter...) under way, or the last one played; null before the start. */
    val period: Int? = null,
    val forfeit: Boolean = false,
    val timeTbd: Boolean = false,
    val limitedCoverage: Boolean = false,
    val closeGameNotified: Boolean = false,
    val tv: String? = null,
    val radio: String? = null,
    val weather: GameWeather? = null,
    val footballLiveStatus: LiveStatusFootball? = null,
    /** The pitchers of record. */
    val listComplete: PitcherDecisions? = null,
    val recap: Recap? = null,
    var plays: Plays? = null,
    var boxscore: Boxscore? = null,
    var preview: GamePreview? = null,
    var lines: GameLines? = null,
    @Transient val homeTeam: Team? = null,
    @Transient val awayTeam: Team? = null,
    @Transient val league: League? = null,
) {
    val appLeague: AppLeague get() = AppLeague.fromId(leagueId)
}

val Game.sport: Sport get() = appLeague.sport

val Game.isBaseball: Boolean get() = sport == Sport.BASEBALL

val Game.isHockey: Boolean get() = sport == Sport.HOCKEY

fun Game.isComplete(): Boolean = status == GameStatus.COMPLETED || status == GameStatus.FINAL

fun Game.isCancelled(): Boolean = status == GameStatus.CANCELED

fun Game.isCancelledOrPostponed(): Boolean = isCancelled() || status == GameStatus.POSTPONED

val Game.isCompleteOrForfeit: Boolean get() = isComplete() || forfeit

val Game.isCompleteOrCancelled: Boolean get() = isComplete() || isCancelled()

/** Over, called off or forfeited: nothing more will happen in it. */
fun Game.isCompleteCancelledPostponedOrForfeit(): Boolean = isCompleteOrForfeit || isCancelledOrPostponed()

val Game.hasStarted: Boolean get() = isComplete() || period != null

/** Under way: a period has begun and the server still reports the game as on. */
val Game.isInProgress: Boolean
    get() = period != null && !forfeit && (status == GameStatus.SCHEDULED || status == GameStatus.DELAYED)

fun Game.isPreseason(): Boolean = gameType == GameType.Preseason

fun Game.isRegularSeason(): Boolean = gameType == GameType.Regular

val Game.isPostSeason: Boolean get() = gameType == GameType.Postseason

/** Finished after the regular periods; baseball's extra innings don't count. */
fun Game.isFinalOvertime(): Boolean = isComplete() && !isBaseball && (period ?: 0) > appLeague.regularPeriods

/** A regular-season hockey game decided after overtime. */
fun Game.isFinalShootOut(): Boolean =
    isComplete() && isHockey && !isPostSeason && (period ?: 0) > appLeague.regularPeriods + 1

fun Game.isTimeTBD(): Boolean = timeTbd

val Game.hasLimitedCoverage: Boolean get() = limitedCoverage

val Game.hasShownCloseGameNotification: Boolean get() = closeGameNotified

/** Null while the scores are unknown or level. */
val Game.winningTeamId: Int?
    get() {
        val home = homeScore ?: return null
        val away = awayScore ?: return null
        return if (home > away) homeId else if (away > home) awayId else null
    }

fun Game.isHome(teamId: Int): Boolean = homeId == teamId

fun Game.team(teamId: Int?): Team? = when (teamId) {
    homeId -> homeTeam
    awayId -> awayTeam
    else -> null
}

fun Game.otherTeam(teamId: Int): Team? = when (teamId) {
    homeId -> awayTeam
    awayId -> homeTeam
    else -> null
}

/** The day of the start in the device's time zone. */
val Game.startDay: LocalDate get() = start.instantToDate()

val Game.startDate: Date get() = Date.from(start)

val Game.live: LiveStatusFootball? get() = footballLiveStatus

val Game.availablePlays: Boolean get() = plays != null

val Game.availableBoxscore: Boolean get() = boxscore != null

val Game.availableRecap: Boolean get() = recap != null
