/*
 * Lists the family's apps with their ids, short names and leagues. From the leagues it derives
 * which sports, schedule kinds and features an app has, and from the short name its package name,
 * store links and analytics value. The sport checks use all or any over the leagues, so an app
 * with one league answers them by that league alone.
 */
package com.selterex.domain.model.app

/**
 * One of the family's apps, each built for its own flavor and covering [leagues].
 */
enum class App(val id: Int, val shortName: String, val leagues: List<AppLeague>) {
    /**
     * Every entry has exactly one league, so isMultiLeague is false for each of them and
     * leagues.first() in packageName is that league.
     */
    NBA(1, "NBA", listOf(AppLeague.NBA)),
    NFL(2, "NFL", listOf(AppLeague.NFL)),
    NHL(3, "NHL", listOf(AppLeague.NHL)),
    MLB(4, "MLB", listOf(AppLeague.MLB)),
    CFB(5, "CFB", listOf(AppLeague.CFB)),
    CBB(6, "CBB", listOf(AppLeague.CBB)),
    WCBB(7, "WCBB", listOf(AppLeague.WCBB)),
    WNBA(8, "WNBA", listOf(AppLeague.WNBA));

    /** For example com.sports.schedules.scores.baseball.mlb. */
    val packageName: String
        get() = "com.sports.schedules.scores.${leagues.first().sport.name.lowercase()}.${shortName.lowercase()}"

    /**
     * first throws NoSuchElementException when no entry matches. The comparison is with the
     * lowercase short name, so "mlb" finds MLB but "MLB" finds nothing.
     */
    companion object {
        /** The flavor is the lowercase short name, e.g. "mlb". */
        fun fromFlavor(flavor: String): App = entries.first { it.shortName.lowercase() == flavor }
    }
}

val App.leagueIds: List<Int> get() = leagues.map { it.id }

val App.hasCollege: Boolean get() = leagues.any { it.isCollege() }

val App.hasNFL: Boolean get() = AppLeague.NFL in leagues

/**
 * On an empty list, all gives true; with one league this is just that league's isCollege.
 */
fun App.isCollegeOnly(): Boolean = leagues.all { it.isCollege() }

fun App.isFootballOnly(): Boolean = leagues.all { it.isFootball }

val App.isBaseballOnly: Boolean get() = leagues.all { it.isBaseball }

val App.isHockeyOnly: Boolean get() = leagues.all { it.isHockey }

val App.isBasketballOnly: Boolean get() = leagues.all { it.isBasketball }

/**
 * Women's apps are told apart by their leagues, WCBB and WNBA, not by a flag.
 */
val App.isWomenOnly: Boolean get() = leagues.all { it == AppLeague.WCBB || it == AppLeague.WNBA }

fun App.isMultiLeague(): Boolean = leagues.size > 1

fun App.isNFL(): Boolean = this == App.NFL

fun App.isNHL(): Boolean = this == App.NHL

fun App.isMLB(): Boolean = this == App.MLB

fun App.isCFB(): Boolean = this == App.CFB

/** Football and baseball are played outdoors. */
val App.hasOutdoorGames: Boolean get() = leagues.any { it.isFootball || it.isBaseball }

/** Player headshots and player pages exist for the pro leagues only. */
val App.headshotsAvailable: Boolean get() = leagues.any { !it.isCollege() }

/**
 * Player pages follow the same rule as headshots, so an app has one only if it has the other.
 */
val App.hasPlayerDetails: Boolean get() = headshotsAvailable

val App.hasDailySchedule: Boolean get() = leagues.any { it.scheduleType == LeagueScheduleType.Day }

val App.hasWeeklySchedule: Boolean get() = leagues.any { it.scheduleType == LeagueScheduleType.Week }

val App.googleStoreUrl: String get() = "https://play.google.com/store/apps/details?id=$packageName"

val App.samsungStoreUrl: String get() = "samsungapps://ProductDetail/$packageName"

/**
 * The result matches the flavor text, for example "nfl" for NFL.
 */
fun App.getAnalyticsValue(): String = shortName.lowercase()
