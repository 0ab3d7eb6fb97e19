package app.navigation.screens

/** The destinations' navigation callbacks by number: RouteActions' cases. */
typealias NavControllerAction = RouteActions

/** The team screen's legend opener: (index, key) to the legend sheet. */
typealias GameDayNavigator = LegendSheetNavigator
