package app.gamedetail

import android.content.Context

/**
 * Waits 300 ms, then hands the value from [producer] together with [appContext] to [onDone].
 */
class DelayedAction(
    private val onDone: (value: Any?, context: Context) -> Unit,
    private val producer: () -> Any?,
    private val appContext: Context,
) {
    suspend fun execute() {
        // Cancelling the coroutine during this wait means onDone never runs.
        kotlinx.coroutines.delay(300)
        // The producer runs after the wait, so it yields the current value.
        return onDone(producer.invoke(), appContext)
    }
}
