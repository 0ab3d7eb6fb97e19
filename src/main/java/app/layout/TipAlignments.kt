package app.layout

import androidx.compose.ui.Alignment

/** Where each tip bubble sits on the screen. */
object TipAlignments {
    val menu = Alignment.TopStart
    val scheduleFilter = Alignment.TopEnd
    val teamLogo = Alignment.TopCenter
}
