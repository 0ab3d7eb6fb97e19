/*
 * Holds one snackbar's message, duration, optional action title and route. The secondary
 * constructor fixes the duration to short and takes only screen routes.
 */
package app.home

import com.selterex.app.navigation.Route

data class SnackbarState(
    val message: String,
    val duration: SnackbarDuration,
    val actionTitle: String?,
    val route: Route?,
) {

    constructor(message: String, actionTitle: String? = null, route: Route.Screen? = null) : this(
        message = message,
        duration = SnackbarDuration.Short,
        actionTitle = actionTitle,
        route = route,
    )
}
