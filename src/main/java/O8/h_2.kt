package O8

import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the decompiled composables read them (Color's packed values): a dark
 * theme or not, d the divider, h the backgrounds, i the texts (primary, secondary, tertiary), j
 * the icons (k search, l timeout left, m timeout used).
 */
class h_2(
    @JvmField val a: Boolean,
    @JvmField val d: Long,
    @JvmField val h: Backgrounds,
    @JvmField val i: Texts,
    @JvmField val j: Icons,
) {
    class Backgrounds(@JvmField val a: Long, @JvmField val e: Long)
    class Texts(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long)
    class Icons(@JvmField val k: Long, @JvmField val l: Long, @JvmField val m: Long)
}

internal fun packed(color: Color) = color.value.toLong()
