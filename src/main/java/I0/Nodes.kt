package I0

import j0.r_2

// Compose's layout node internals under their minified names, for Helpers' copies of the
// library's semantics look-ups (which nothing calls).

/** The layout node: W its node chain (f the head), x() its merged semantics. */
open class I_2(@JvmField val W: Chain, private val semantics: Q0.j_2?) {
    class Chain(@JvmField val f: r_2)

    fun x(): Q0.j_2? = semantics
}

/** A node that delegates: G its first delegate. */
open class m_2 : r_2() {
    @JvmField var G: r_2? = null
}

/** A semantics node: q0() tells whether it merges its descendants. */
abstract class x0_2 : r_2() {
    abstract fun q0(): Boolean
}

object f_2 {
    /** Pops the last node of the stack; null when there is none. */
    @JvmStatic fun f(stack: Z.d_2?): r_2? = stack?.pop()
}
