package util

import kotlin.time.Duration

/** How long taps of one action are held together as one. */
class DebouncerState(val interval: Duration)
