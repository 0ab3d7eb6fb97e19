package app.selection

/** The top-bar state of a screen that draws its own top bar (the main one hides). */
object SelectionState
