/*
 * Holds ComparisonRow's arguments so the Compose runtime can run it again.
 */
package T7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shared.Helpers

/** ComparisonRow's restart lambda under a minified name. */
class o_2(
    private val modifier: Modifier, private val firstValue: Int, private val secondValue: Int, private val firstLabel: String?,
    private val secondLabel: String?, private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * force is not read; the saved changed mask goes back with its lowest bit set.
     */
    override fun invoke(composer: Composer, force: Int) =
        Helpers.ComparisonRow(modifier, firstValue, secondValue, firstLabel, secondLabel, composer, updateChangedFlags(changed or 1))
}
