package app.routing

import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route
import unnamed.navigateTo

object RouteNavigation {
    fun navigate(navController: NavHostController, route: Route) = navigateTo(navController, route)
}
