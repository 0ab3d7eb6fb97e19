package unnamed

import androidx.navigation.NavHostController
import com.selterex.app.navigation.Route

/** The destinations' two-argument navigation callbacks by number; 3 opens a stat's full leaders (section, stat). */
class NavControllerBiAction(val navController: NavHostController, val case: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        navController.navigateTo(Route.Screen.LeadersDetails(first as Int, second as Int))
    }
}
