/*
 * Builds a navigation graph with seven screen destinations, each with its getDeepLinks list, and
 * resolves URIs against it without composing anything. matchDeepLink finds the destination and its
 * arguments, which are decoded back into the route object and compared with the expected one.
 */
package com.selterex.app.navigation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteDeepLinkTest {
    /**
     * Base of the hand-written URIs, which check links that no route's getDeepLinkUri produces.
     */
    private val base = util.DeepLinkConfig.baseUrl()

    // The destinations ScreenContentLambda registers with deep links, with the same lists.
    private val graph = NavHostController(ApplicationProvider.getApplicationContext()).run {
        // composable destinations need the ComposeNavigator registered before createGraph builds
        // them.
        navigatorProvider.addNavigator(ComposeNavigator())
        createGraph(startDestination = Route.Screen.Schedule) {
            composable<Route.Screen.Schedule>(deepLinks = Route.Screen.Schedule.getDeepLinks()) {}
            composable<Route.Screen.Game>(deepLinks = Route.Screen.Game.getDeepLinks()) {}
            composable<Route.Screen.Team>(deepLinks = Route.Screen.Team.getDeepLinks()) {}
            composable<Route.Screen.News>(deepLinks = Route.Screen.News.getDeepLinks()) {}
            composable<Route.Screen.Standings>(deepLinks = Route.Screen.Standings.getDeepLinks()) {}
            composable<Route.Screen.Leaders>(deepLinks = Route.Screen.Leaders.getDeepLinks()) {}
            composable<Route.Screen.Draft>(deepLinks = Route.Screen.Draft.getDeepLinks()) {}
        }
    }

    /**
     * The !! makes an unmatched URI fail with a NullPointerException. createHandle uses only the
     * matched arguments, and toRoute decodes them into T.
     */
    private inline fun <reified T : Any> open(uri: Uri): T {
        val match = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(uri).build())!!
        return SavedStateHandle.createHandle(null, match.matchingArgs).toRoute<T>()
    }

    @Test
    fun eachDeepLinkOpensItsRouteWithItsArguments() {
        assertEquals(Route.Screen.Game(42), open<Route.Screen.Game>(Route.Screen.Game(42).getDeepLinkUri()))
        val team = Route.Screen.Team(7, TeamTab.PlayerStats)
        assertEquals(team, open<Route.Screen.Team>(team.getDeepLinkUri()))
        // A team link with no tab gives Team(7) with its default tab.
        assertEquals(Route.Screen.Team(7), open<Route.Screen.Team>(Uri.parse("$base/team/7")))
        assertEquals(Route.Screen.News, open<Route.Screen.News>(Route.Screen.News.getDeepLinkUri()))
        assertEquals(Route.Screen.Standings, open<Route.Screen.Standings>(Route.Screen.Standings.getDeepLinkUri()))
        assertEquals(Route.Screen.Leaders, open<Route.Screen.Leaders>(Route.Screen.Leaders.getDeepLinkUri()))
        // A bare draft path gives Draft() with its default arguments.
        assertEquals(Route.Screen.Draft(), open<Route.Screen.Draft>(Uri.parse("$base/draft")))
        assertEquals(Route.Screen.Schedule, open<Route.Screen.Schedule>(Uri.parse("$base/schedule")))
        // Both the schedule and the results paths resolve to the same Schedule route.
        assertEquals(Route.Screen.Schedule, open<Route.Screen.Schedule>(Uri.parse("$base/results")))
    }
}
