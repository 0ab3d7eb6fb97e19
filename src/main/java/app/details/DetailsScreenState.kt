package app.details

import app.navigation.Screen

/** A details screen's state; its header names the screen (ActionCallback kind 8). */
data class DetailsScreenState(val header: DetailsHeader)

data class DetailsHeader(val name: String, val screen: Screen)
