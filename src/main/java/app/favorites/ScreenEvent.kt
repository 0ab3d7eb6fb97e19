package app.favorites

import app.navigation.Screen

/** A screen being opened (ActionCallback kind 3): its name and the screen it is. */
data class ScreenEvent(val name: String, val screen: Screen)

/** A screen being closed (ActionCallback kind 5). */
data class ScreenEventAlt(val name: String, val screen: Screen)
