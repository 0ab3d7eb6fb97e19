package X

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.node.ComposeUiNode

/** Compose runtime's top-level functions under a minified name. */
object b_2 {
    /** Updater.set: runs block on the node when value is new. */
    @JvmStatic
    internal fun <T> y(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) = Updater<ComposeUiNode>(composer).set(value, block)

    @JvmStatic
    fun <T> p(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
