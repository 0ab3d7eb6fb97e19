/*
 * Maps packed arguments onto material3's Text. b takes a plain string and honours the defaults
 * mask, turning each masked argument into Text's own default. c takes an AnnotatedString and
 * converts colour, size and line height directly, without reading the mask. In both, a null
 * modifier becomes the empty Modifier.
 */
package U

import X.compose
import X0.k_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3's Text under a minified name, in the decompiled argument order: colours and sizes as
 * packed values, defaults the mask of defaulted arguments (bit n: the n-th argument).
 */
object b1_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: k_2?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // A bit set in defaults marks that argument as defaulted, so given is true when the bit is
        // clear. With defaults = 8, only bit 3 is set: fontSize becomes TextUnit.Unspecified,
        // while colour, at bit 2, is built from its packed value.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.compose {
            // A null text is shown as the empty string, and fontWeight is applied whenever it is
            // non-null, whatever its bit says.
            Text(
                text.orEmpty(), modifier ?: Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = fontWeight?.weight,
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = textAlign.takeIf { given(9) },
                lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
            )
        }
    }

    /** The caller sets text, modifier, colour, size, weight, alignment, line height and inline content; the rest keep their defaults. */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: k_2?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<*, *>?, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.compose {
        // A null inlineContent becomes an empty map; a given one is cast without a check, so its
        // keys must be strings and its values InlineTextContent.
        @Suppress("UNCHECKED_CAST")
        Text(
            text, modifier ?: Modifier, Color(color.toULong()), TextUnit(fontSize), fontWeight = fontWeight?.weight,
            textAlign = textAlign, lineHeight = TextUnit(lineHeight),
            inlineContent = (inlineContent ?: emptyMap<String, Any>()) as Map<String, androidx.compose.foundation.text.InlineTextContent>,
        )
    }
}
