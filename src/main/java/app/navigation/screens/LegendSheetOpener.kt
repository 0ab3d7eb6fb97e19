/*
 * On each call, wraps the index and legend key into a Route.Sheet.Legend and navigates
 * navController to it through RouteNavigation.
 */
package app.navigation.screens

import app.routing.RouteNavigation
import app.ui.lambda.AppNavController
import com.selterex.app.navigation.Route
import com.selterex.domain.response.LegendKey

class LegendSheetOpener(
    val navController: AppNavController
) : (Int, LegendKey) -> Unit {
    override fun invoke(
        index: Int,
        key: LegendKey
    ) {
        // The route constructor takes the key before the index, the reverse of this method's
        // parameter order.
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
