package Nb

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow as readOnly
import kotlinx.coroutines.flow.flowOn as onContext
import kotlinx.coroutines.flow.launchIn as collectIn
import kotlinx.coroutines.flow.onEach as eachDo

// kotlinx.coroutines.flow under the minified names TeamStandingsViewModel imports.
fun <T> MutableStateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.asStateFlow(): StateFlow<T> = readOnly()

fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> = onContext(context)

fun <T> Flow<T>.launchIn(scope: CoroutineScope) = collectIn(scope)

fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = eachDo(action)

/** A flow's values as results: each value a success, and a failure ends it as one last result. */
object f0_2 {
    @JvmStatic
    fun <T> h(flow: Flow<T>): Flow<Result<T>> = flow.map { Result.success(it) }.catch { emit(Result.failure(it)) }
}

/** Flow.catch as a function: [flow], with [handler] called on a failure that ends it. */
fun <T> w_2(flow: Flow<T>, handler: suspend (Throwable) -> Unit): Flow<T> = flow.catch { handler(it) }

/** A read-only state whose backing flow is [a], as a view model exposes it. */
class ReadonlyState<T>(@JvmField val a: kotlinx.coroutines.flow.MutableStateFlow<T>)

/** A state cell: [j] sets it (its first argument is not read), [i] too. */
class StateCell<T>(initial: T) {
    val flow = kotlinx.coroutines.flow.MutableStateFlow(initial)
    val value: T get() = flow.value

    fun j(unused: Any?, newValue: T) {
        flow.value = newValue
    }

    fun i(newValue: T) {
        flow.value = newValue
    }
}
