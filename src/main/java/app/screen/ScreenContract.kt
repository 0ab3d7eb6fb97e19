package app.screen

/** A screen's view model told when its screen resumes and pauses. */
typealias ScreenContract = com.selterex.app.navigation.ScreenContract

typealias ScreenLifecycleListener = ScreenContract
