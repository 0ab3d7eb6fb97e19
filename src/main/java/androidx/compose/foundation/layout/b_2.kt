package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** BoxScope's instance under a minified name; its a is align. */
object b_2 {
    @JvmField val a = Scope

    object Scope : BoxScope by BoxScopeInstance {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}
