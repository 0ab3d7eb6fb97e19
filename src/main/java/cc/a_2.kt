package cc

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush's factories under a minified name: t is a left-to-right gradient through the stops. */
object a_2 {
    @JvmStatic
    fun t(vararg stops: Pair<Float, Color>): Brush = Brush.horizontalGradient(*stops)
}
