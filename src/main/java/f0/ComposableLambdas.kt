package f0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl's constructor under its minified name: [block] as a tracked composable lambda keyed by [key]. */
fun d_2(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/**
 * Calls [block], a composable lambda or a composable function object, with [p1] and [p2] in the
 * current composition. A composable lambda is called through its own invoke: Kotlin's cast to a
 * function type checks the arity a ComposableLambdaImpl reports, which is not the one called here.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun invokeWith(block: Any, p1: Any?, p2: Any?) {
    if (block is ComposableLambda) block.invoke(p1, p2, currentComposer, 0)
    else (block as Function4<Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, currentComposer, 0)
}

/** As [invokeWith], with one argument. */
@Composable
@Suppress("UNCHECKED_CAST")
fun invokeWith(block: Any, p1: Any?) {
    if (block is ComposableLambda) block.invoke(p1, currentComposer, 0)
    else (block as Function3<Any?, Composer, Int, Any?>).invoke(p1, currentComposer, 0)
}
