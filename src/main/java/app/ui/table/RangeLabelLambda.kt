/*
 * Supplies composable content for a RangeRow, chosen by kind. Kind 0 casts p1 to LazyItemScope and
 * hands the whole row to SettingsState.RangeRowItem. Any other kind casts p1 to BoxScope and
 * emits, in order, a Z_2.q call for startCell, a text label with the range value, and a Z_2.q call
 * for endCell, all on the same composer.
 */
package app.ui.table

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.glance.appwidget.protobuf.Z_2
import app.shared.Helpers
import format.ValueFormatter
import j0.d_2
import j0.p_2

class RangeLabelLambda(
    val range: RangeRow,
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
                    SettingsState.RangeRowItem(range, composer, 0)
                }
            }
            else -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Number
                // If the caller set neither bit of 6, the scope's own change state is folded in;
                // for example changed 16 with an unchanged scope becomes 18, which then meets the
                // skip test below.
                val mask = if ((changed.toInt() and 6) == 0) {
                    changed.toInt() or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed.toInt()
                }
                if ((mask and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both Z_2.q calls share these flags, which keep only the 2, 4 and 8 bits of
                    // the mask and add 48; for example mask 4 gives (4 and 14) or 48 = 52.
                    val cellFlags = (mask and 14) or 48
                    Z_2.q(scope, true, range.startCell, composer, cellFlags)
                    // a single value when both ends match, otherwise "current / total"
                    val rangeText = if (range.current == range.total) {
                        ValueFormatter.formatValue(range.total, composer)
                    } else {
                        ValueFormatter.formatValue(range.current, composer) + " / " + ValueFormatter.formatValue(range.total, composer)
                    }
                    Helpers.TextLabel(
                        scope.a(p_2.b, d_2.v),
                        rangeText,
                        0,
                        null,
                        0L,
                        false,
                        composer,
                        0,
                        60
                    )
                    Z_2.q(scope, false, range.endCell, composer, cellFlags)
                }
            }
        }
    }
}
