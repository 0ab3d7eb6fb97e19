package app.time

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toJavaDuration

fun Instant.plus(duration: Duration): Instant = plus(duration.toJavaDuration())
