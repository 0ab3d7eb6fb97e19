package topbar

/** What a screen asks of the app's top bar: whether it shows a back button. */
data class TopBarState(val showBackButton: Boolean)
