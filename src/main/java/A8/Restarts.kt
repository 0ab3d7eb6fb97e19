package A8

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.shared.Helpers
import kotlinx.collections.immutable.ImmutableList

// Helpers' composables run again on recomposition, under the minified names of their restart lambdas.

/** AlignedLabel's (kind 25; app/settings/SwitchLambda.java is another copy, whose 25 calls it AlignedText). changed is not read. */
internal class k_2(changed: Int, private val kind: Int, private val alignElement: HorizontalAlignElement, private val text: String?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = Helpers.AlignedLabel(text, alignElement, composer, updateChangedFlags(1))
}

/** AlignedValue's (kind 6). */
internal class t_2(private val text: String?, private val changed: Int, private val kind: Int, private val alignElement: HorizontalAlignElement) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = Helpers.AlignedValue(text, alignElement, composer, updateChangedFlags(changed or 1))
}

/** SectionDivider's (kind 6). */
class m_2(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = Helpers.SectionDivider(updateChangedFlags(changed or 1), composer)
}

/** OptionsList's (kind 5). */
class u_2(
    private val title: String?, private val items: ImmutableList<*>, private val selection: ImmutableList<*>?, private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = Helpers.OptionsList(title, items, selection, composer, updateChangedFlags(changed or 1))
}
