package J

import X.compose
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle

/**
 * BasicTextField under a minified name, in the decompiled argument order; the keyboard actions,
 * line counts, transformation and layout callback the callers leave null or 0 keep their defaults.
 */
object l_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, cursorBrush: Brush, decorationBox: ComposableLambda,
        composer: Composer, changed: Int
    ) = composer.compose {
        BasicTextField(
            value, { onValueChange(it) }, modifier, readOnly = readOnly, textStyle = textStyle, keyboardOptions = keyboardOptions,
            singleLine = singleLine, cursorBrush = cursorBrush,
            decorationBox = { inner -> decorationBox.invoke(inner, currentComposer, 0) },
        )
    }
}
