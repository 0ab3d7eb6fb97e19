package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under a minified name (sizes in dp). */
object d_2 {
    @JvmStatic fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
    @JvmStatic fun c(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun h(modifier: Modifier?, size: Float) = (modifier ?: Modifier).size(size.dp)
    @JvmStatic fun l(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun n(modifier: Modifier) = modifier.fillMaxHeight()

    /** The alignment and default mask are the decompiled call's; the defaults are used. */
    @JvmStatic fun o(modifier: Modifier, alignment: Any?, defaults: Int) = modifier.wrapContentHeight()
}
