/*
 * Wraps one AnnotatedString.Builder: b appends text, f pushes a style and returns its index, d
 * pops back to that index, and g builds the string.
 */
package T0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** AnnotatedString.Builder under a minified name. */
class d_2 {
    private val builder = AnnotatedString.Builder()

    fun b(text: String) = builder.append(text)
    fun f(style: SpanStyle): Int = builder.pushStyle(style)
    fun d(index: Int) = builder.pop(index)
    fun g(): AnnotatedString = builder.toAnnotatedString()
}
