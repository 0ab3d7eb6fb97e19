package app.toggle

import androidx.collection.MutableScatterSet
import app.layout.LayoutTreeNode
import app.node.ChainNode

/** The focus state a node is told of (ActionDispatcher kinds 22 and 23). */
enum class ToggleState { Active, ActiveParent, Captured, Inactive }

/** A node told of focus changes. */
interface ToggleEffect {
    fun onStateChanged(state: ToggleState)
}

/** A focus target: its chain node, layout node and state. */
class ToggleNode(val node: ChainNode, val layoutNode: LayoutTreeNode?, private var state: ToggleState = ToggleState.Inactive) {
    val isAttached get() = node.isAttached

    fun invalidate() {}

    fun resolveState(): ToggleState = state
}

/** The pending focus invalidations that ActionDispatcher kind 22 carries out. */
class ToggleHolder(val activeNodeProvider: () -> ToggleNode?, val onInvalidated: () -> Unit) {
    val targetNodes = mutableSetOf<ToggleNode>()
    val toggleNodes = MutableScatterSet<Any>()
    var isInvalidationPending = false
}

/** A focus request waiting on its target; kind 23 runs [onInactive] when nothing holds focus. */
class ToggleEffectHolder(val request: Any?, val targetNode: ToggleNode, val onInactive: () -> Unit)
