package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow

/** Minified name of a MutableSharedFlow whose g is tryEmit; by default the last value waits for slow collectors. */
class k0_2<T>(
    flow: MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST),
) : MutableSharedFlow<T> by flow {
    fun g(value: T): Boolean = tryEmit(value)
}
