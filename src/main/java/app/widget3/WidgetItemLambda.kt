/*
 * Supplies a lazy-list item body that emits a single spacer of height 4, the same on every call.
 */
package app.widget3

import androidx.compose.runtime.Composer
import androidx.glance.appwidget.lazy.LazyItemScope
import app.bridge.Modifiers
import app.compose.ComposeHelpers
import app.compose.Sizes

object WidgetItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(receiver: LazyItemScope, composer: Composer, n: Int) {
        // 4-unit spacer item
        ComposeHelpers.spacer(Modifiers.height(Sizes.none, 4), composer, 0)
    }
}
