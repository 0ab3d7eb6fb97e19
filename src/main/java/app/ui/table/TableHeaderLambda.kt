/*
 * Supplies composable content for a HeaderRow. Kind 0 hands the row to HeaderRows.HeaderRowItem in
 * a LazyItemScope, and any other kind casts p1 to j0_2 and emits one CellTexts.HeaderCell per
 * entry of headers.columns, in list order.
 */
package app.ui.table

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import B.j0_2
import common.CellTexts
import j0.p_2

class TableHeaderLambda(
    val headers: HeaderRow,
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
                    HeaderRows.HeaderRowItem(headers, composer, 0)
                }
            }
            else -> {
                val scope = p1 as j0_2
                val composer = p2 as Composer
                val changed = p3 as Number
                // add the scope's changed state to the $changed bits when the caller left it open
                val mask = if ((changed.toInt() and 6) == 0) {
                    changed.toInt() or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed.toInt()
                }
                if ((mask and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    headers.columns.forEachIndexed { index, item ->
                        val text = item as String
                        // The column at index 1 gets 0.85f in the j0_2.c call and every other
                        // column gets 1.0f, so a three-column header passes 1.0f, 0.85f, 1.0f.
                        CellTexts.HeaderCell(j0_2.c(scope, p_2.b, if (index == 1) 0.85f else 1.0f), text, 0, null, composer, 0, 12)
                    }
                }
            }
        }
    }
}
