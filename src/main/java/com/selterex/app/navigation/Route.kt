package com.selterex.app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.navDeepLink
import deeplink.newDeepLinkIntent
import util.DeepLinkConfig

fun Route.Screen.Game.deepLinkIntent(context: Context): Intent {
    val deepLinkUri = getDeepLinkUri()
    val intent = context.newDeepLinkIntent(deepLinkUri)
    return intent
}

/**
 * The base path is built from DeepLinkConfig.baseUrl() on every call and is not cached.
 */
fun Route.Screen.Game.Companion.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val routeWithId = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/game")
    return routeWithId
}

/**
 * For example, if getDeepLinkBasePath() returns P, id 42 gives the URI P/42.
 */
fun Route.Screen.Game.getDeepLinkUri(): Uri {
    val basePath = Route.Screen.Game.getDeepLinkBasePath()
    val uri = "$basePath/$id".toUri()
    return uri
}

fun Route.Screen.Team.Companion.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val routeWithId = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/team")
    return routeWithId
}

/**
 * The tab is sent by its key. For example, if the base path is P, id 7 with PlayerStats gives
 * P/7?tab=player-stats.
 */
fun Route.Screen.Team.getDeepLinkUri(): Uri {
    val basePath = Route.Screen.Team.getDeepLinkBasePath()
    val tabKey = tab.key
    val deepLinkUri = "$basePath/$id?tab=$tabKey".toUri()
    return deepLinkUri
}

fun Route.Screen.Team.deepLinkIntent(context: Context): Intent {
    val deepLinkUri = getDeepLinkUri()
    val intent = context.newDeepLinkIntent(deepLinkUri)
    return intent
}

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
    return listOf(navDeepLink<Route.Screen.Draft>(deepLinkBasePath))
}

/**
 * The typed navDeepLink adds Game's route arguments to the base path, so the P/id form from
 * getDeepLinkUri has to keep matching them.
 */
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
 * News, Standings and BririRo URIs carry no arguments; the base path alone is the full URI.
 */
fun Route.Screen.News.getDeepLinkUri(): Uri {
    val deepLinkUri = getDeepLinkBasePath().toUri()
    return deepLinkUri
}

/**
 * Both the /schedule and /results patterns open the Schedule route, so either URI lands on the
 * same screen.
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

fun Route.Screen.BririRo.getDeepLinkBasePath(): String {
    val basePath = DeepLinkConfig.baseUrl()
    val deepLinkBasePath = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/stat-leaders")
    return deepLinkBasePath
}

fun Route.Screen.BririRo.getDeepLinks(): List<NavDeepLink> {
    val deepLinkBasePath = Route.Screen.BririRo.getDeepLinkBasePath()
    val navRoute = navDeepLink<Route.Screen.BririRo>(deepLinkBasePath)
    return listOf(navRoute)
}

fun Route.Screen.BririRo.getDeepLinkUri(): Uri {
    val deepLinkUri = getDeepLinkBasePath().toUri()
    return deepLinkUri
}

/**
 * Returns the deep links for the team route.
 */
fun Route.Screen.Team.Companion.getDeepLinks(): List<NavDeepLink> {
    val deepLink = navDeepLink { teamDeepLinkBuilder(this@getDeepLinks, this) }
    return listOf(deepLink)
}

/**
 * The {id} and {tab} placeholders line up with the id path segment and the tab query parameter
 * that Team.getDeepLinkUri writes, so both must be renamed together.
 */
private fun teamDeepLinkBuilder(companion: Route.Screen.Team.Companion, x: NavDeepLinkDslBuilder) {
    val basePath = companion.getDeepLinkBasePath()
    val path = com.google.android.gms.ads.nonagon.signalgeneration.a_2.e(basePath, "/{id}?tab={tab}")
    x.uriPattern = path
}
