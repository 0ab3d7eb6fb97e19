package A0

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The step of Layout that sets a new node's composite key hash, under a minified name. */
internal object a_2 {
    @JvmStatic
    fun n(key: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
