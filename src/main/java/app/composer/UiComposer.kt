package app.composer

import androidx.compose.runtime.Composer

/** Compose's Composer under the readable name the UiComposer-style destinations use. */
typealias UiComposer = Composer

/** Starts a replace group, as the decompiled view-model lookup opens it. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends a node (true) or a replace group (false). */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The slot value of a remember that has not run yet. */
object UiComposerSlots {
    @JvmField
    val EMPTY: Any? = Composer.Empty
}
