package app.navigation.screens

import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route
import com.selterex.domain.response.LegendKey
import unnamed.navigateTo

/** Navigates to the legend sheet route for a given key. */
class LegendSheetNavigator(@JvmField val navController: NavHostController) : (Int, LegendKey) -> Unit {
    /**
     * The argument order flips here: invoke takes eventId first, but Route.Sheet.Legend takes the
     * key first.
     */
    override fun invoke(eventId: Int, key: LegendKey) {
        val legend = Route.Sheet.Legend(key, eventId)
        navigateTo(navController, legend)
    }
}
