/*
 * Loads the local schedule through the league sync when one exists, logs it and saves the device
 * build date to config; returns whether that happened.
 */
package app.schedule.sync

import app.home.DeviceAppInfo
import app.logging.log
import app.logging.loggerFor
import app.schedule.SyncDeps
import kotlinx.coroutines.CoroutineScope

internal class LocalScheduleCheck(private val deps: SyncDeps) {
    suspend fun run(scope: CoroutineScope): Boolean {
        if (!deps.hasLocalSchedule()) return false
        deps.leagueSync.loadLocalSchedule()
        log(loggerFor(scope), "local schedule loaded")
        deps.config.save((deps.appInfo as DeviceAppInfo).buildDate)
        return true
    }
}
