package unnamed

import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route

/** Opens [route]: a sheet by its route string, a screen or the dialog by its type. */
fun navigateTo(navController: NavHostController, route: Route) {
    if (route is Route.Sheet) navController.navigate(route.route) else navController.navigate(route)
}
