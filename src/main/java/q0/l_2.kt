package q0

import androidx.compose.ui.graphics.RectangleShape

/** RectangleShape under a minified name. */
object l_2 {
    @JvmField val a = RectangleShape

    /** A Compose Rect as an android.graphics.Rect (toAndroidRect). */
    @JvmStatic
    fun u(rect: androidx.compose.ui.geometry.Rect) =
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
