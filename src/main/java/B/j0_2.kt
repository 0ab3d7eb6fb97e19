package B

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

/** RowScope's instance under a minified name. */
object j0_2 {
    @JvmField val a: RowScope = RowScopeInstance

    /** RowScope's weight: [modifier] takes [weight] of the row's free width. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: j0_2, modifier: androidx.compose.ui.Modifier, weight: Float) = with(a) { modifier.weight(weight) }
}
