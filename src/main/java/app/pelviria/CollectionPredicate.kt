/*
 * A one-argument predicate whose test depends on kind: kinds 0, 2 and 3 test membership in the
 * collection, kind 1 passes a map entry's View value to a helper, and any other kind retains only
 * collection elements in the argument list.
 */
package app.pelviria

import A1.O_2
import aa.n_2
import android.view.View

@Suppress("UNCHECKED_CAST")
internal class CollectionPredicate(
    private val kind: Int,
    private val collection: Collection<*>,
) : Function1<Any?, Boolean> {
    override fun invoke(p: Any?): Boolean {
        val c = collection
        return when (kind) {
            0 -> c.contains(p)
            1 -> n_2.i0(c as Iterable<*>, O_2.e((p as Map.Entry<*, *>).value as View))
            2 -> c.contains(p)
            3 -> c.contains(p)
            else -> (p as MutableList<Any?>).retainAll(c)
        }
    }
}
