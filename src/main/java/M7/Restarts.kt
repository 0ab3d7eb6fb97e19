package M7

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shared.Helpers

/** HorizontalScrollSection's restart lambda (kind 0 after a hidden fade, 1 after a drawn one). */
class e_2(
    private val modifier: Modifier, private val state: ScrollState, private val isStartEdge: Boolean, private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        Helpers.HorizontalScrollSection(modifier, state, isStartEdge, composer, updateChangedFlags(changed or 1))
}

/** ScrollableContentArea's restart lambda (kind 0). */
class c_2(
    private val modifier: Modifier, private val state: ScrollState, private val bottomPadding: Float, private val content: ComposableLambda,
    private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        Helpers.ScrollableContentArea(modifier, state, bottomPadding, content, composer, updateChangedFlags(changed or 1))
}

/** Whether the edge fade is hidden: the row can't scroll further towards that edge. */
class d_2(private val state: ScrollState, private val isStartEdge: Boolean) : () -> Boolean {
    override fun invoke() = if (isStartEdge) !state.canScrollBackward else !state.canScrollForward
}
