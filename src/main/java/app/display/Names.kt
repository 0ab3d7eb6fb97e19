package app.display

typealias PlayerDetailsRef = app.selection.PlayerDetailsRef

/** How a team's name and logo are drawn. */
enum class LogoStyle { DEFAULT }
