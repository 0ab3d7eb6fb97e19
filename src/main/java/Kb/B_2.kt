package Kb

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** kotlinx.coroutines' builders: c is CoroutineScope(context), f is SupervisorJob(). */
object B_2 {
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun f() = SupervisorJob()
}
