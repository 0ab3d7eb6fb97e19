package com.selterex.domain.usecase

// Refreshes the days and weeks each time the watched value changes.
internal fun ScheduleProvider.onScheduleChanged(): suspend (Any?) -> Unit = {
    updateDaysAndWeeks()
}
