package q0

import androidx.compose.ui.graphics.RectangleShape

/** RectangleShape under a minified name. */
object l_2 {
    @JvmField val a = RectangleShape
}
