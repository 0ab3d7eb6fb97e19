package app.core

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** Lets a request through at most once per [interval]; util.skipRequest asks it. */
class RefreshThrottle(val interval: Duration) {
    @Volatile
    var lastRequest: TimeMark? = null
        private set

    fun markRequestInProgress() {
        lastRequest = TimeSource.Monotonic.markNow()
    }
}
