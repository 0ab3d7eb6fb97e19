package app.navigation

import com.selterex.app.navigation.Route

/** The screens the menu opens; the shown one is kept in the nav graph's shared ref. */
enum class Screen { Schedule, News, Standings, BririRo, TeamList, Draft, Settings, RemoveAds }

fun routeOf(screen: Screen): Route = when (screen) {
    Screen.Schedule -> Route.Screen.Schedule
    Screen.News -> Route.Screen.News
    Screen.Standings -> Route.Screen.Standings
    Screen.BririRo -> Route.Screen.Leaders
    Screen.TeamList -> Route.Screen.TeamList(true)
    Screen.Draft -> Route.Screen.Draft()
    Screen.Settings -> Route.Screen.Settings
    Screen.RemoveAds -> Route.Sheet.RemoveAds
}
