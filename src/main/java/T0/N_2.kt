package T0

import X0.k_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle under a minified name, in the decompiled argument order, colour and size as packed
 * values; the callers set only these two (the mask marks the rest defaulted).
 */
@Suppress("UNUSED_PARAMETER")
fun N_2(color: Long, fontSize: Long, fontWeight: k_2?, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int) =
    TextStyle(color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight?.weight)
