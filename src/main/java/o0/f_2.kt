package o0

import android.graphics.Rect
import android.view.View

/** Compose's focus interop under a minified name. */
object f_2 {
    /** The platform focus direction of Compose's (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down), else null. */
    @JvmStatic
    fun D(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    /** Moves focus into [view] from [direction], from [previous] when known. */
    @JvmStatic
    fun z(view: View, direction: Int, previous: Rect?): Boolean = view.requestFocus(direction, previous)
}
