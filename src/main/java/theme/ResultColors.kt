package theme

import androidx.compose.ui.graphics.Color

/** The colours of a win and a loss in the team schedule. */
val WinColor = Color(0xFF2E7D32)
val LossColor = Color(0xFFC62828)
