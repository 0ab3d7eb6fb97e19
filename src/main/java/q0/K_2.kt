package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor under a minified name. */
fun K_2(color: Long) = SolidColor(Color(color.toULong()))
