package app.navigation.screens

import B3.F_2
import app.settings.NotificationsSource
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import unnamed.navigateTo

/**
 * The numbered navigation callbacks of the team and player screens; `case` selects which one
 * runs, with the numbers RouteActions gives the same callbacks.
 */
class NavControllerAction(@JvmField val navController: F_2, @JvmField val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (case) {
            7 -> navController.navigateTo(Route.Screen.Team(value as Int))
            8 -> navController.navigateTo(Route.Screen.Game(value as Int))
            9 -> navController.navigateTo(Route.Sheet.Notifications(value as AlarmKey, NotificationsSource.TeamSchedule))
            10 -> navController.navigateTo(value as Route.Screen.Player)
            else -> navController.navigateTo(Route.Screen.Game((value as Long).toInt()))
        }
    }
}

/** The team screen's legend opener: (index, key) to the legend sheet. */
typealias GameDayNavigator = LegendSheetNavigator
