package unnamed

import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route

/** Opens [route]: a sheet by its route string, any other route by its type. */
fun NavHostController.navigateTo(route: Route) {
    if (route is Route.Sheet) navigate(route.route) else navigate(route)
}

/** [navigateTo] in the form the legend openers call it. */
@JvmName("navigateToRoute")
fun navigateTo(navController: NavHostController, route: Route) = navController.navigateTo(route)
