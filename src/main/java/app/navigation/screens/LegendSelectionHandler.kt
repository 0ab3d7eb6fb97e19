/*
 * Turns a legend pick into navigation by building a Route.Sheet.Legend and passing it to
 * RouteNavigation.navigate with navController.
 */
package app.navigation.screens

import app.routing.RouteNavigation
import app.ui.lambda.AppNavController
import com.selterex.app.navigation.Route
import com.selterex.domain.response.LegendKey

class LegendSelectionHandler(
    val navController: AppNavController
) : (Int, LegendKey) -> Unit {
    override fun invoke(
        index: Int,
        key: LegendKey
    ) {
        // The argument order flips here: invoke receives index first, but the route is constructed
        // with key first.
        val legend = Route.Sheet.Legend(
            key,
            index
        )
        RouteNavigation.navigate(
            navController,
            legend
        )
    }
}
