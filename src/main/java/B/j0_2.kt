package B

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

/** RowScope's instance under a minified name. */
object j0_2 {
    @JvmField val a: RowScope = RowScopeInstance
}
