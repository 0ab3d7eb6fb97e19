package app.routing

import androidx.navigation.NavHostController

/**
 * Two-argument navigation callback of the game screen; `case` 2 is a play's details (game id,
 * play id), which open the play-details chart sheet.
 */
class NavigationAction(val navController: NavHostController, val case: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        if (case == 2) navController.navigate("baseball-play-details/$first/$second")
    }
}
