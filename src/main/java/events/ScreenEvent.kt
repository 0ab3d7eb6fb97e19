package events

/** Something a game screen of another version is told of (ScreenEventHandler kind 22). */
data class ScreenEvent(val name: String)
