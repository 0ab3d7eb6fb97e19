package topbar

/** What a destination asks of the main screen's top bar. */
data class TopBarState(val showBackButton: Boolean)
