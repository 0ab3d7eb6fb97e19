package app.node

/** A node of a modifier chain: attached or not, its kinds, and the node before it. */
open class ChainNode(var kindSet: Int = 0, var parent: ChainNode? = null) {
    var isAttached = false
}
