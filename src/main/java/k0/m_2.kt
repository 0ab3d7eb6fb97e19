/*
 * Draws a single line of text that shrinks until it fits. c wraps a plain string in an
 * AnnotatedString and forwards it to b. Letter spacing, soft wrap and the layout callback that c
 * takes are dropped. b composes AutoSizeText with the packed colour and packed font size. Each
 * layout that overflows multiplies a remembered scale by 0.95, which recomposes the text at a
 * smaller size and lays it out again. This repeats until a layout no longer overflows.
 */
package k0

import X.compose
import X0.k_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * One line of text that shrinks by 5% while it overflows, under a minified name. size is the
 * starting font size (packed); colours packed too.
 */
object m_2 {
    @JvmStatic
    fun b(text: AnnotatedString, modifier: Modifier?, fontWeight: k_2?, color: Long, size: Long, align: Int, composer: Composer, changed: Int) =
        composer.compose { AutoSizeText(text, modifier ?: Modifier, fontWeight, color, size, align) }

    @JvmStatic
    fun c(
        text: String, modifier: Modifier?, fontWeight: k_2?, color: Long, size: Long, align: Int, letterSpacing: Long,
        softWrap: Boolean, onTextLayout: Any?, composer: Composer, changed: Int, defaults: Int
    ) = b(AnnotatedString(text), modifier, fontWeight, color, size, align, composer, changed)

    @Composable
    private fun AutoSizeText(text: AnnotatedString, modifier: Modifier, fontWeight: k_2?, color: Long, size: Long, align: Int) {
        // The scale is keyed on the text, so a new string starts again at full size. A 20sp start
        // goes to 19sp, then 18.05sp, and so on.
        var scale by remember(text) { mutableFloatStateOf(1f) }
        // One line with no soft wrap makes long text overflow instead of wrapping, and that
        // overflow is what drives the shrinking.
        Text(
            text, modifier, Color(color.toULong()), TextUnit(size) * scale, fontWeight = fontWeight?.weight,
            textAlign = TextAlign(align), maxLines = 1, softWrap = false,
            onTextLayout = { if (it.hasVisualOverflow) scale *= 0.95f },
        )
    }
}
