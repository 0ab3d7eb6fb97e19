package U

import X.compose
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's HorizontalDivider (c) and IconButton (d) under a minified name; defaults is the mask of defaulted arguments. */
object V_2 {
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        HorizontalDivider(modifier ?: Modifier, if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp, Color(color.toULong()))
    }

    /** colors is left at IconButton's default: the callers pass none. */
    @JvmStatic
    fun d(onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            IconButton({ onClick() }, modifier, if (defaults and 4 != 0) true else enabled) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
}
