package app.core

import android.os.SystemClock
import kotlin.time.Duration

/** One value that [get] gives back until [ttl] has passed since it was [set], then null. */
class ExpiringCache<T : Any>(private val ttl: Duration) {
    private var value: T? = null
    private var setAt = 0L

    fun get(): T? = value?.takeIf { SystemClock.elapsedRealtime() - setAt < ttl.inWholeMilliseconds }

    fun set(value: T) {
        this.value = value
        setAt = SystemClock.elapsedRealtime()
    }
}
