package common

import app.home.feed.ScheduleHeader

/** The header with its refreshing mark set to [refreshing]. */
fun withRefreshing(header: ScheduleHeader, refreshing: Boolean): ScheduleHeader = header.copy(isRefreshing = refreshing)
