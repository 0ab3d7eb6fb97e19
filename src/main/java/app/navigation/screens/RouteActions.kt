/*
 * Turns one argument into a navigation on the held NavHostController, and the case chosen at
 * construction decides the target. Targets are game or team screens from an id, a player route
 * from PlayerDetailsRef, or the notifications sheet from an AlarmKey tagged with where it was
 * opened. Case 3 alone checks the back stack before navigating.
 */
package app.navigation.screens

import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.navigation.Screen
import app.navigation.routeOf
import app.selection.PlayerDetailsRef
import app.selection.route
import app.settings.NotificationsSource
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.TeamTab
import com.selterex.domain.model.alarm.AlarmKey
import unnamed.navigateTo

// Navigation callbacks; `case` selects which one runs.
class RouteActions(
  val navController: NavHostController,
  val case: Int,
) : (Any?) -> Unit {
  /**
   * Many cases lead to the same target: 0, 5 and 8 open a game, 4, 7, 12 and 17 open a team, and
   * 2, 6, 10, 14 and 16 open a player route. Any case outside 0 to 17 opens notifications with
   * source TeamList.
   */
  override fun invoke(value: Any?) {
    when (case) {
      0 -> navController.navigateTo(Route.Screen.Game(value as Int))
      1 ->
        navController.navigateTo(
          Route.Sheet.Notifications(
            value as AlarmKey,
            NotificationsSource.Schedule,
          ),
        )
      2 -> navController.navigateTo((value as PlayerDetailsRef).route)
      3 ->
        (value as Screen).let {
          if (routeOf(it) !is Route.Sheet) {
            // Going back when the previous entry already shows this route.
            val destination = navController.previousBackStackEntry?.destination
            // The match is by route class only, so a previous entry of the same type with
            // different arguments also counts and is popped back to.
            if (destination != null && destination.hasRoute(routeOf(it)::class)) {
              navController.popBackStack()
              return
            }
            navController.navigate(routeOf(it)) {
              // If the current top already shows this destination, launchSingleTop reuses it
              // instead of pushing a copy.
              launchSingleTop = true
            }
          } else {
            // For sheets, the top entry is popped first, so the new sheet replaces it instead of
            // stacking on top.
            navController.popBackStack()
            navController.navigateTo(routeOf(it))
          }
        }
      4 -> navController.navigateTo(Route.Screen.Team(value as Int))
      5 -> navController.navigateTo(Route.Screen.Game(value as Int))
      6 -> navController.navigateTo((value as PlayerDetailsRef).route)
      7 -> navController.navigateTo(Route.Screen.Team(value as Int))
      8 -> navController.navigateTo(Route.Screen.Game(value as Int))
      9 ->
        navController.navigateTo(
          Route.Sheet.Notifications(
            value as AlarmKey,
            NotificationsSource.TeamSchedule,
          ),
        )
      10 -> navController.navigateTo((value as PlayerDetailsRef).route)
      11 ->
        navController.navigateTo(
          Route.Screen.Game((value as Long).toInt()),
        )
      12 -> navController.navigateTo(Route.Screen.Team(value as Int))
      // Cases 13 and 15 preselect the Stats tab. The other team cases use the single-argument
      // form.
      13 -> navController.navigateTo(Route.Screen.Team(value as Int, TeamTab.Stats))
      14 -> navController.navigateTo((value as PlayerDetailsRef).route)
      15 -> navController.navigateTo(Route.Screen.Team(value as Int, TeamTab.Stats))
      16 -> navController.navigateTo((value as PlayerDetailsRef).route)
      17 -> navController.navigateTo(Route.Screen.Team(value as Int))
      else ->
        navController.navigateTo(
          Route.Sheet.Notifications(value as AlarmKey, NotificationsSource.TeamList),
        )
    }
  }
}
