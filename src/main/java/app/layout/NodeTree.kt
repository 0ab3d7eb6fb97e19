package app.layout

import app.node.ChainNode
import app.toggle.ToggleNode

/** A node of the layout tree, with its chain and its parent. */
class LayoutTreeNode(val nodes: ChainHead, private val parent: LayoutTreeNode?) {
    fun parentNode(): LayoutTreeNode? = parent
}

/** The head of a chain with the kinds of all nodes after it. */
class ChainHead(val head: HeadNode, val tail: ChainNode?)

class HeadNode(val aggregateChildKindSet: Int)

/** Finds the layout node a focus node sits in (ActionDispatcher kind 22). */
object NodeTree {
    fun layoutNodeOf(node: ToggleNode): LayoutTreeNode? = node.layoutNode
}
