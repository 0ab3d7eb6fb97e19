package q0

import androidx.compose.ui.graphics.Color

// Compose's Color under a minified name. The decompiled code holds colours as Color's packed
// value (a Long): p_2(value) boxes one.

fun p_2(value: Long) = Color(value.toULong())

object p_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val h: Long = Color.Transparent.value.toLong()

    /** The colour with this alpha. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
