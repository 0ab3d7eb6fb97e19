package app.routing

import androidx.navigation.NavHostController

/**
 * Two-argument navigation callback of the game screen; `case` 2 is a play's details (game id,
 * play id), which open the chart sheet. The nav graph has no chart-sheet route yet
 * (ChartSheetContent is out of the build), so the call is dropped until that sheet joins.
 */
class NavigationAction(val navController: NavHostController, val case: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) = Unit
}
