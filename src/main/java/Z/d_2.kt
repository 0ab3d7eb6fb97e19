package Z

import j0.r_2

/** Compose's MutableVector of nodes under its minified name, as a stack: b pushes. */
class d_2(content: Array<r_2?>) {
    private val nodes = ArrayDeque(content.filterNotNull())

    fun b(node: r_2) = nodes.addLast(node)
    fun pop(): r_2? = nodes.removeLastOrNull()
}
