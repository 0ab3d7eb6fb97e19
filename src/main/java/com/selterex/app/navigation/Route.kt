/*
 * Defines the app's navigation routes and the deep links that reach them. Each screen's base path
 * is built by passing DeepLinkConfig.baseUrl() and a fixed segment to a_2.e. getDeepLinks turns
 * that path into NavDeepLink patterns for incoming links. getDeepLinkUri and deepLinkIntent build
 * concrete URIs from a route's arguments for outgoing links. Screens are serializable types whose
 * arguments navDeepLink reads from the URI, while sheets carry their own route strings.
 */
package com.selterex.app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.navDeepLink
import app.settings.NotificationsSource
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.response.LegendKey
import deeplink.newDeepLinkIntent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.DeepLinkConfig

/**
 * Wraps the URI from getDeepLinkUri in an intent, so the outgoing link always matches the pattern
 * that Game.getDeepLinks registers.
 */
fun Route.Screen.Game.deepLinkIntent(context: Context): Intent {
    val deepLinkUri = getDeepLinkUri()
    val intent = context.newDeepLinkIntent(deepLinkUri)
    return intent
}

/**
 * Shared by getDeepLinkUri and getDeepLinks, so outgoing game URIs and the incoming pattern start
 * with the same path.
 */
fun Route.Screen.Game.Companion.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val routeWithId = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/game")
    return routeWithId
}

fun Route.Screen.Game.getDeepLinkUri(): Uri {
    val basePath = Route.Screen.Game.getDeepLinkBasePath()
    // For id 42 the URI is the base path followed by /42; navDeepLink<Game> reads that trailing
    // path segment back into id.
    val uri = "$basePath/$id".toUri()
    return uri
}

fun Route.Screen.Team.Companion.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val routeWithId = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/team")
    return routeWithId
}

fun Route.Screen.Team.getDeepLinkUri(): Uri {
    val basePath = Route.Screen.Team.getDeepLinkBasePath()
    val tabKey = tab.key
    // With id 7 and TeamTab.Stats, the URI is the base path followed by /7?tab=stats, which fills
    // the {id} and {tab} placeholders of the team pattern.
    val deepLinkUri = "$basePath/$id?tab=$tabKey".toUri()
    return deepLinkUri
}

fun Route.Screen.Team.deepLinkIntent(context: Context): Intent {
    val deepLinkUri = getDeepLinkUri()
    val intent = context.newDeepLinkIntent(deepLinkUri)
    return intent
}

/**
 * Both this builder and deepLinkScheduleBuilder are used by Schedule.getDeepLinks, so either path
 * opens the schedule screen.
 */
private fun deepLinkResultsBuilder(x: NavDeepLinkDslBuilder) {
    val basePath = DeepLinkConfig.baseUrl()
    val path = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/results")
    x.uriPattern = path
}

private fun deepLinkScheduleBuilder(x: NavDeepLinkDslBuilder) {
    val basePath = DeepLinkConfig.baseUrl()
    val path = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/schedule")
    x.uriPattern = path
}

fun Route.Screen.Draft.Companion.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    return com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/draft")
}

fun Route.Screen.Draft.Companion.getDeepLinks(): List<NavDeepLink> {
    val deepLinkBasePath = Route.Screen.Draft.getDeepLinkBasePath()
    // Draft's leagueId has a default value, so navDeepLink treats it as an optional query
    // parameter; a bare /draft URI leaves it at that default.
    return listOf(navDeepLink<Route.Screen.Draft>(deepLinkBasePath))
}

fun Route.Screen.Game.Companion.getDeepLinks(): List<NavDeepLink> {
    val deepLinkBasePath = getDeepLinkBasePath()
    val navRoute = navDeepLink<Route.Screen.Game>(deepLinkBasePath)
    return listOf(navRoute)
}

fun Route.Screen.News.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    return com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/news")
}

fun Route.Screen.News.getDeepLinks(): List<NavDeepLink> {
    val deepLinkBasePath = Route.Screen.News.getDeepLinkBasePath()
    return listOf(navDeepLink<Route.Screen.News>(deepLinkBasePath))
}

/**
 * News, Standings and Leaders URIs carry no arguments; the base path alone is the full URI.
 */
fun Route.Screen.News.getDeepLinkUri(): Uri {
    val deepLinkUri = getDeepLinkBasePath().toUri()
    return deepLinkUri
}

/**
 * Both patterns carry no arguments, and Schedule is a data object, so nothing is read from the
 * URI.
 */
fun Route.Screen.Schedule.getDeepLinks() =
    listOf(
        navDeepLink { deepLinkScheduleBuilder(this) },
        navDeepLink { deepLinkResultsBuilder(this) }
    )

fun Route.Screen.Standings.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val deepLinkBasePath = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/standings")
    return deepLinkBasePath
}

fun Route.Screen.Standings.getDeepLinks(): List<NavDeepLink> {
    val deepLinkBasePath = Route.Screen.Standings.getDeepLinkBasePath()
    val navRoute = navDeepLink<Route.Screen.Standings>(deepLinkBasePath)
    return listOf(navRoute)
}

fun Route.Screen.Standings.getDeepLinkUri(): Uri {
    val deepLinkUri = getDeepLinkBasePath().toUri()
    return deepLinkUri
}

fun Route.Screen.Leaders.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val deepLinkBasePath = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/stat-leaders")
    return deepLinkBasePath
}

fun Route.Screen.Leaders.getDeepLinks(): List<NavDeepLink> {
    val deepLinkBasePath = Route.Screen.Leaders.getDeepLinkBasePath()
    val navRoute = navDeepLink<Route.Screen.Leaders>(deepLinkBasePath)
    return listOf(navRoute)
}

fun Route.Screen.Leaders.getDeepLinkUri(): Uri {
    val deepLinkUri = getDeepLinkBasePath().toUri()
    return deepLinkUri
}

/**
 * Returns the deep links for the team route.
 */
fun Route.Screen.Team.Companion.getDeepLinks(): List<NavDeepLink> {
    // Uses a hand-written pattern rather than navDeepLink<Team>, so the query name tab lines up
    // with Team's @SerialName("tab") property.
    val deepLink = navDeepLink { teamDeepLinkBuilder(this@getDeepLinks, this) }
    return listOf(deepLink)
}

private fun teamDeepLinkBuilder(companion: Route.Screen.Team.Companion, x: NavDeepLinkDslBuilder) {
    val basePath = companion.getDeepLinkBasePath()
    // The {id} and {tab} placeholders fill Team's id and tabKey arguments, and tab carries the key
    // string.
    val path = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/{id}?tab={tab}")
    x.uriPattern = path
}

/**
 * The app's destinations. Screens and the dialog are navigated to by type (kotlinx-serialized
 * arguments, read back with toRoute); sheets by their route string.
 */
sealed class Route {
    sealed class Screen : Route() {
        @Serializable data object Schedule : Screen()
        @Serializable data class Game(val id: Int) : Screen() { companion object }
        /**
         * The tab travels as its key, the form the team deep link's tab parameter has (route
         * enums would go by constant name). An unknown key opens the first tab, as a missing one.
         */
        @Serializable data class Team(val id: Int, @SerialName("tab") val tabKey: String = TeamTab.Schedule.key) : Screen() {
            /**
             * Lets callers pass a TeamTab; only its key is stored in the route.
             */
            constructor(id: Int, tab: TeamTab) : this(id, tab.key)

            /**
             * For example, tabKey "depth-chart" gives Roster, while "xyz" gives Schedule.
             */
            val tab: TeamTab get() = TeamTab.entries.firstOrNull { it.key == tabKey } ?: TeamTab.Schedule

            companion object
        }
        @Serializable data class Player(val playerId: String, val teamId: Int) : Screen()
        @Serializable data class TeamList(val showBackButton: Boolean) : Screen()
        @Serializable data class DraftPick(val teamId: Int, val overallPick: Int) : Screen()
        // The /draft deep link carries no league, so it opens the league the start screen uses.
        @Serializable data class Draft(val leagueId: Int = AppLeague.NFL.id) : Screen() { companion object }
        @Serializable data object Settings : Screen()
        @Serializable data object News : Screen()
        @Serializable data object Standings : Screen()
        @Serializable data object Leaders : Screen()
        @Serializable data class LeadersDetails(val tabIndex: Int, val sectionIndex: Int) : Screen()
    }

    /** Each string fills the pattern its sheet is registered with. */
    sealed class Sheet(val route: String) : Route() {
        data object RemoveAds : Sheet("remove-ads")
        data object Menu : Sheet("menu")
        data object ScheduleFilter : Sheet("schedule-filter")
        data object DraftFilter : Sheet("draft-filter")
        data object ServerAlert : Sheet("server-alert")
        data object TimeZoneSelector : Sheet("time-zone")
        data object ThemeSelector : Sheet("theme")
        // "notifications/{key}/{screen}"
        data class Notifications(val key: AlarmKey, val screen: NotificationsSource) :
            Sheet("notifications/${key.key}/${screen.name}")
        // "legend/{leagueId}/{key}"
        data class Legend(val key: LegendKey, val leagueId: Int) : Sheet("legend/$leagueId/${key.key}")
    }

    /**
     * Sheet has its own ServerAlert, so Dialog.ServerAlert and Sheet.ServerAlert are separate
     * types with the same name.
     */
    sealed class Dialog : Route() {
        @Serializable data object ServerAlert : Dialog()
    }
}
