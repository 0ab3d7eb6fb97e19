/*
 * Shows content with AnimatedVisibility's default enter and exit animations while visible is true.
 * initiallyVisible and changed are taken but not passed on.
 */
package k1

import X.compose
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** AnimatedVisibility under a minified name; content runs in its AnimatedVisibilityScope. */
object n_2 {
    @JvmStatic
    fun h(visible: Boolean, initiallyVisible: Boolean, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.compose { AnimatedVisibility(visible) { content.invoke(this, currentComposer, 0) } }
}
