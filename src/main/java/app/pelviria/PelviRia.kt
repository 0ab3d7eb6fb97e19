/*
 * A read-only list of more than 32 elements, stored as a trie of 32-slot arrays under root plus a
 * separate tail array. get checks the index, then reads the tail or descends from root using
 * shift. Iteration is handed to g_2 with the same arrays, the size and the level count shift / 5 +
 * 1.
 */
package app.pelviria

import Ib.b_2
import Ib.g_2
import androidx.glance.appwidget.protobuf.Z_2

internal class PelviRia<T>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    private val elementCount: Int,
    private val shift: Int
) : b_2<T>() {

    init {
        require(a() > 32) { "Trie-based persistent vector should have at least 33 elements, got ${a()}" }
    }

    override fun a(): Int = elementCount

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        Z_2.E(index, elementCount)

        // Indices past the last full block of 32 are in the tail; the rest are found by walking the trie 5 bits per level.
        val leaf = if (((elementCount - 1) and 0x1f.inv()) <= index)
            tail
        else {
            var node = root
            for (level in shift downTo 1 step 5) {
                node = node[L5.b_2.w(index, level)] as Array<Any?>
            }
            node
        }
        // index and 0x1f picks the slot inside the 32-slot leaf, such as slot 3 for index 35.
        return leaf[index and 0x1f] as T
    }

    override fun listIterator(index: Int): ListIterator<T> {
        Z_2.F(index, elementCount)
        @Suppress("UNCHECKED_CAST")
        return g_2(
            root as Array<T?>,
            index,
            tail as Array<T?>,
            elementCount,
            shift / 5 + 1
        )
    }
}
