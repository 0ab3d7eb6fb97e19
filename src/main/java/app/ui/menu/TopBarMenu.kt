package app.ui.menu

/** The top bar's overflow menu, by the id of the screen it belongs to. */
data class TopBarMenu(val id: Int)
