package app.navigation.screens

/** The destinations' navigation callbacks by number: RouteActions' cases. */
typealias NavControllerAction = RouteActions
