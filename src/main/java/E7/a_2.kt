/*
 * Runs ConditionalSpacer again on recomposition, with the captured showDivider.
 */
package E7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.shared.Helpers

/** ConditionalSpacer's restart lambda under a minified name. */
class a_2(private val showDivider: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The low bit (or 1) forces the spacer to recompose even when its arguments are unchanged.
     */
    override fun invoke(composer: Composer, force: Int) = Helpers.ConditionalSpacer(updateChangedFlags(changed or 1), composer, showDivider)
}
