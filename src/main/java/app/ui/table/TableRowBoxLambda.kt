/*
 * Supplies composable content for a TextRow, picked by kind. Kind 0 delegates to
 * SettingsState.TextRowItem inside a LazyItemScope. Any other kind draws firstColumn, secondColumn
 * and thirdColumn as three Helpers.TextLabel calls in that order within one BoxScope. The three
 * labels share the a_2.j arguments 10f, 0f, 2 and the flag values 3072 and 52, and differ only in
 * the d_2 constant given to scope.a.
 */
package app.ui.table

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.shared.Helpers
import j0.d_2
import j0.p_2
import X0.k_2

class TableRowBoxLambda(
    val row: TextRow,
    val kind: Int
) : Function3<Any?, @JvmSuppressWildcards Any?, @JvmSuppressWildcards Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Number
                if ((changed.toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SettingsState.TextRowItem(row, composer, 0)
                }
            }
            else -> {
                // Unlike kind 0, this branch needs a BoxScope, so the two kinds cannot share a
                // caller.
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Number
                // When the caller leaves both bits of 6 unset, composer.changed(scope) decides
                // whether 4 or 2 is added, so changed 0 becomes 4 or 2; neither matches 18 under
                // mask 19, so the labels are emitted.
                val mask = if ((changed.toInt() and 6) == 0) {
                    changed.toInt() or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed.toInt()
                }
                // Skipping needs bit 16 from the caller plus the unchanged marker 2, as in 16 or 2
                // = 18; any mask with the value-1 bit set, such as 19, always runs the body.
                if ((mask and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Helpers.TextLabel(
                        a_2.j(scope.a(p_2.b, d_2.d), 10f, 0f, 2),
                        row.firstColumn,
                        0,
                        k_2.v,
                        0L,
                        false,
                        composer,
                        3072,
                        52
                    )
                    Helpers.TextLabel(
                        a_2.j(scope.a(p_2.b, d_2.v), 10f, 0f, 2),
                        row.secondColumn,
                        0,
                        k_2.v,
                        0L,
                        false,
                        composer,
                        3072,
                        52
                    )
                    // Labels are emitted in column order, and reordering these calls changes the
                    // order in which they enter the composition.
                    Helpers.TextLabel(
                        a_2.j(scope.a(p_2.b, d_2.w), 10f, 0f, 2),
                        row.thirdColumn,
                        0,
                        k_2.v,
                        0L,
                        false,
                        composer,
                        3072,
                        52
                    )
                }
            }
        }
    }
}
