/*
 * Restart lambdas that the Compose runtime keeps for three composables, each holding the arguments
 * of the first call. Every invoke ignores its force argument and passes the held arguments back
 * unchanged. It ORs 1 into the saved changed mask before updateChangedFlags, so the rerun carries
 * the original mask with its lowest bit set.
 */
package N7

import X0.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.shared.Helpers

/** ContentSection's (kind 0) and ContentColumn's (kind 1) restart lambda. */
class e_2(private val compact: Boolean, private val content: ComposableLambda, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * kind 0 reaches ContentSection; any other value, not only 1, reaches ContentColumn.
     */
    override fun invoke(composer: Composer, force: Int) = if (kind == 0) {
        Helpers.ContentSection(compact, content, composer, updateChangedFlags(changed or 1))
    } else {
        Helpers.ContentColumn(compact, content, composer, updateChangedFlags(changed or 1))
    }
}

/** TextWithStyle's restart lambda. */
class d_2(
    private val modifier: Modifier?, private val text: AnnotatedString, private val align: Int, private val font: k_2?, private val color: Long,
    private val inlineContent: Map<*, *>?, private val autoSize: Boolean, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * defaults goes back as it came, so an argument left to its default in the first call stays
     * defaulted when rerun.
     */
    override fun invoke(composer: Composer, force: Int) =
        Helpers.TextWithStyle(modifier, text, align, font, color, inlineContent, autoSize, composer, updateChangedFlags(changed or 1), defaults)
}

/** TextLabel's restart lambda. */
class f_2(
    private val modifier: Modifier?, private val text: String, private val align: Int, private val font: k_2?, private val color: Long,
    private val autoSize: Boolean, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        Helpers.TextLabel(modifier, text, align, font, color, autoSize, composer, updateChangedFlags(changed or 1), defaults)
}
