package A4

import kotlin.coroutines.CoroutineContext

/** Kotlin's CoroutineContext helpers: S is plus. */
object g_2 {
    @JvmStatic
    fun S(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
