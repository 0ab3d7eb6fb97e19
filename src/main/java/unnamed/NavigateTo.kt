package unnamed

import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route

/** navigateTo(navController, route) as an extension. */
fun NavHostController.navigateTo(route: Route) = navigateTo(this, route)
