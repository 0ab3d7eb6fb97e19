package ui

/** A screen's view model told when its screen is resumed and paused. */
typealias ResumePauseListener = com.selterex.app.navigation.ScreenContract
