package app.navigation

import com.selterex.app.navigation.Route
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The sheets screens ask to open; the nav graph's host navigates to each one's route. */
object SheetNavigator {
    private val requests = MutableSharedFlow<Route.Sheet>(extraBufferCapacity = 1)
    val sheets: SharedFlow<Route.Sheet> = requests

    fun open(sheet: Route.Sheet) {
        requests.tryEmit(sheet)
    }
}
