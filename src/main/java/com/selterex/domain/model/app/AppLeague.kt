package com.selterex.domain.model.app

import com.selterex.domain.model.league.Sport

/**
 * A league the backend serves; [id] is the league id its data carries.
 */
enum class AppLeague(val id: Int, val sport: Sport) {
    NBA(1, Sport.BASKETBALL),
    NFL(2, Sport.FOOTBALL),
    NHL(3, Sport.HOCKEY),
    MLB(4, Sport.BASEBALL),
    CFB(5, Sport.FOOTBALL),
    CBB(6, Sport.BASKETBALL),
    WCBB(7, Sport.BASKETBALL),
    WNBA(8, Sport.BASKETBALL);

    companion object {
        fun fromId(id: Int): AppLeague = entries.first { it.id == id }
    }
}

/** Whether a league's schedule is browsed by day or by week. */
enum class LeagueScheduleType { Day, Week }

fun AppLeague.isCollege(): Boolean = this == AppLeague.CFB || this == AppLeague.CBB || this == AppLeague.WCBB

val AppLeague.isFootball: Boolean get() = sport == Sport.FOOTBALL

val AppLeague.isBaseball: Boolean get() = sport == Sport.BASEBALL

val AppLeague.isHockey: Boolean get() = sport == Sport.HOCKEY

val AppLeague.isBasketball: Boolean get() = sport == Sport.BASKETBALL

val AppLeague.isWCBB: Boolean get() = this == AppLeague.WCBB

/** Periods of regulation: innings, hockey periods, college-basketball halves, else quarters. */
val AppLeague.regularPeriods: Int
    get() = when {
        isBaseball -> 9
        isHockey -> 3
        this == AppLeague.CBB -> 2
        else -> 4
    }

/** Football is played by week, the other sports by day. */
val AppLeague.scheduleType: LeagueScheduleType
    get() = if (isFootball) LeagueScheduleType.Week else LeagueScheduleType.Day
