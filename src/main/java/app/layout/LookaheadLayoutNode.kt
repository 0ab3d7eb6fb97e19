/*
 * Measures one child at the given constraints and lays it out at the child's own size. When
 * scope.P() is false, or before the flag is set, the packed size goes to sizeProvider and a
 * changed result is pushed into state.
 */
package app.layout

import B.y0_2

import X.e0_2

import x.l0_2

class LookaheadLayoutNode : j0.r_2(), I0.y_2 {

    /**
     * Stays false until a measure runs with scope.P() true, and z0 sets it back to false.
     */
    var measured = false

    lateinit var state: m4.s_2
    lateinit var sizeProvider: y0_2
    lateinit var contentLayout: l0_2

    override fun z0() {
        measured = false
    }

    override fun c(
        scope: G0.L_2,
        measurable: G0.I_2,
        constraints: Long
    ): G0.K_2 {
        val placeable = measurable.u(constraints)

        if (!scope.P() || !measured) {
            // Width goes into the upper 32 bits, height into the lower 32 bits.
            val packedSize = (placeable.a_5.toLong() shl 32) or (placeable.b.toLong() and 0xffffffffL)
            val (newValue, newTarget) = sizeProvider(
                f1.l_2(packedSize),
                f1.a_2(constraints)
            ) as Pair<*, *>

            val anchors = newValue as O.C_2
            val current = state.h()
            if (current != anchors) {
                (state.m as e0_2).setValue(anchors)
                val update = C0.c_2(20, state, newTarget)
                val mutex = (state.e as O.B_2).b
                val locked = mutex.f()
                // The mutex is released in finally, so an exception from the update still frees
                // it.
                if (locked) {
                    try {
                        update.invoke()
                    } finally {
                        mutex.g(null)
                    }
                }
                // The update could not run under the lock, so the value is handed over directly.
                if (!locked) {
                    state.u(newTarget)
                }
            }
        }

        val shouldPlan = scope.P() || measured
        measured = shouldPlan


        return scope.W(
            placeable.a_5,
            placeable.b,
            emptyMap(),
            B.W_2(scope, this, placeable)
        )
    }
}
