package util

import app.core.RefreshThrottle

/** True while the last request is under the throttle's interval old. */
fun RefreshThrottle.skipRequest(): Boolean = lastRequest?.let { it.elapsedNow() < interval } ?: false
