/*
 * Supplies a composable lazy-list item body that looks one row ahead in source.rows() and passes
 * Helpers.ConditionalSpacer whether that next row has the type picked by kind. Kind 0 tests
 * InfoRow, 1 tests DividerRow, 2 and 3 both test SummaryRow, and any other value tests RangeRow.
 * Each call casts p1 to LazyItemScope and asserts p2 is non-null, so a null composer throws before
 * anything is drawn.
 */
package app.ui.table

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.shared.Helpers

// kind selects the row type that the following list entry is checked against
class ItemTypeFilterLambda(
    val source: TableModel,
    val index: Int,
    val kind: Int
) : Function3<Any?, @JvmSuppressWildcards Composer?, @JvmSuppressWildcards Int, Unit> {
    override fun invoke(p1: Any?, p2: Composer?, p3: Int) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2!!
                val changed = p3
                // The body is skipped only when the changed flags masked with 17 equal exactly 16
                // and the composer reports it may skip; for example p3 = 16 can skip, while 17 or
                // 0 always runs the body.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // getOrNull yields null past the end, and null is never an instance of a type,
                    // so the last row (index = size - 1) always passes false.
                    Helpers.ConditionalSpacer(0, composer, source.rows().getOrNull(index + 1) is InfoRow)
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2!!
                val changed = p3
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Helpers.ConditionalSpacer(0, composer, source.rows().getOrNull(index + 1) is DividerRow)
                }
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2!!
                val changed = p3
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Helpers.ConditionalSpacer(0, composer, source.rows().getOrNull(index + 1) is SummaryRow)
                }
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2!!
                val changed = p3
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Helpers.ConditionalSpacer(0, composer, source.rows().getOrNull(index + 1) is SummaryRow)
                }
            }
            else -> {
                val scope = p1 as LazyItemScope
                val composer = p2!!
                val changed = p3
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reached for every kind outside 0 to 3, including negative values.
                    Helpers.ConditionalSpacer(0, composer, source.rows().getOrNull(index + 1) is RangeRow)
                }
            }
        }
    }
}
