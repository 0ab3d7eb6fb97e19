/*
 * Restart lambdas that call a composable again with the arguments they captured. Each one forwards
 * its stored changed flags with the lowest bit set, and ignores the flags passed to invoke.
 */
package e8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shared.Helpers

/** TimeoutLabel's restart lambda. */
class c_2(private val modifier: Modifier?, private val remaining: Boolean, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    /**
     * "changed or 1" sets bit 0 before updateChangedFlags. In Compose's restart convention, that
     * bit forces the call to recompose.
     */
    override fun invoke(composer: Composer, force: Int) = Helpers.TimeoutLabel(modifier, remaining, composer, updateChangedFlags(changed or 1), defaults)
}

/** TeamDetailsSection's restart lambda. */
class d_2(
    private val modifier: Modifier, private val team: V8.h_2, private val isActive: Boolean, private val isVisible: Boolean, private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The same rule as c_2 applies here. This call passes no defaults mask.
     */
    override fun invoke(composer: Composer, force: Int) =
        Helpers.TeamDetailsSection(modifier, team, isActive, isVisible, composer, updateChangedFlags(changed or 1))
}
