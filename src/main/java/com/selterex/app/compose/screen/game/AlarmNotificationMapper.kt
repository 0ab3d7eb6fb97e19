package com.selterex.app.compose.screen.game

import java.util.concurrent.TimeUnit

/** Time spans in milliseconds, as the callers count them. */
object AlarmNotificationMapper {
    /** How far ahead of now a start still counts as under way: [hours] hours. */
    fun forwardMillis(hours: Int): Long = TimeUnit.HOURS.toMillis(hours.toLong())

    /** How far back from now a start still counts as under way: [days] days. */
    fun backwardMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

    /** The interstitial intervals: [minutes] minutes. */
    fun toMillis(minutes: Int): Long = TimeUnit.MINUTES.toMillis(minutes.toLong())
}
