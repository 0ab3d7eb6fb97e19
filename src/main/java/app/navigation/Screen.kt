package app.navigation

/** The screen the main activity shows, as the destinations record it. */
enum class Screen { Draft, Settings }
