package T0

import X0.k_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit

/**
 * SpanStyle under a minified name, in the decompiled argument order: colour and sizes as packed
 * values, defaults the mask of defaulted arguments (bit 0 colour, 1 font size). The callers pass
 * nothing past the font weight, so the rest stay at SpanStyle's defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun E_2(
    color: Long, fontSize: Long, fontWeight: k_2?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, defaults: Int
) = SpanStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
    fontWeight = fontWeight?.weight
)
