/*
 * Rebuilds the weekly and daily schedule state for the current app and notifies listeners through
 * updates after each part that changes. Weekly data maps the id of each week-scheduled league to
 * its loaded week; daily data comes from a query run on the source's dispatcher.
 */
package app.sync

import app.home.DeviceAppInfo
import app.storage.DailyScheduleQuery
import com.selterex.domain.model.app.LeagueScheduleType
import com.selterex.domain.model.app.hasDailySchedule
import com.selterex.domain.model.app.hasWeeklySchedule
import com.selterex.domain.model.app.scheduleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ScheduleLoadCoroutine(private val coordinator: ScheduleCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val app = (coordinator.app as DeviceAppInfo).app

        if (app.hasWeeklySchedule) {
            val weeklyMap = app.leagues
                .filter { it.scheduleType == LeagueScheduleType.Week }
                .associate { league -> league.id to coordinator.loadWeek(league.id) }
            // Publish only when something changed and at least one week was loaded
            if (coordinator.weeklyState.value != weeklyMap && weeklyMap.isNotEmpty()) {
                coordinator.weeklyState.value = weeklyMap
                coordinator.updates.emit(Unit)
            }
        }

        // This block runs independently of the weekly one, so a single call can emit up to two
        // updates.
        if (app.hasDailySchedule) {
            val source = coordinator.dailySource
            val daily = withContext(source.dispatcher) {
                DailyScheduleQuery(source).load()
            }
            // An empty daily result leaves the previous state in place instead of clearing it.
            if (coordinator.dailyState.value != daily && daily.isNotEmpty()) {
                coordinator.dailyState.value = daily
                coordinator.updates.emit(Unit)
            }
        }
    }
}
