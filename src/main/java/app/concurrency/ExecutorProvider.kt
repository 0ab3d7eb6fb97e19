/*
 * Resolves an Executor from a container by a qualified key picked through the index and passes it
 * to B_2.q; the companion holds four shared instances for indices 0 to 3.
 */
package app.concurrency

import Kb.B_2

import R5.Qualified
import R5.e_2

import Y4.A0_2

import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val index: Int) : e_2 {
    /**
     * Indices 0, 1 and 2 use the P5.a_2, P5.c_2 and P5.b_2 qualifiers; any other index, including
     * 3 or a negative value, falls to P5.d_2.
     */
    override fun d(container: A0_2): Any {
        return when (index) {
            0 -> B_2.q(container.j(Qualified(P5.a_2::class.java, Executor::class.java)) as Executor)
            1 -> B_2.q(container.j(Qualified(P5.c_2::class.java, Executor::class.java)) as Executor)
            2 -> B_2.q(container.j(Qualified(P5.b_2::class.java, Executor::class.java)) as Executor)
            else -> B_2.q(container.j(Qualified(P5.d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val blockingExecutor: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val computeExecutor: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val uiExecutor: ExecutorProvider = ExecutorProvider(3)
    }
}
