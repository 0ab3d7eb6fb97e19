/*
 * Suspends the calling coroutine for the given milliseconds through kotlinx delay, without
 * blocking a thread.
 */
package timing

import kotlinx.coroutines.delay

object Delays {
    suspend fun pause(millis: Long) = delay(millis)
}
