package Kb

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders: c is CoroutineScope(context), f is SupervisorJob(). */
object B_2 {
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun f() = SupervisorJob()

    /** launch(context, start, block) on [scope]; null context and start take the defaults, and the last (defaults mask) is not read. */
    @JvmStatic
    fun A(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): kotlinx.coroutines.Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)
}
