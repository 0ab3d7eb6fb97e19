/*
 * Fetches post-season schedule data for leagues whose post-season ended over a month ago. Each
 * non-null result is saved to config together with the schedule key, and the method returns true
 * if at least one league produced data.
 */
package app.schedule.sync

import app.league.allLeagues
import app.logging.log
import app.logging.loggerFor
import app.schedule.SyncDeps
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

internal class PastLeagueScheduleSync(private val deps: SyncDeps) {
    suspend fun run(scope: CoroutineScope): Boolean {
        var saved = false
        // Leagues whose post-season ended more than a month ago, checked only while the network check passes
        val leaguesNeedingSchedule = allLeagues(deps.leagueRepository).filter { league ->
            league.postSeasonEnd.plusMonths(1L).isBefore(LocalDate.now()) && deps.networkStatus.isConnected()
        }
        leaguesNeedingSchedule.forEach { league ->
            deps.leagueSync.scheduleDataForPostSeason(league)?.let {
                deps.config.save(it)
                log(loggerFor(scope), "remote schedule loaded")
                deps.config.saveScheduleKey(deps.key)
                saved = true
            }
        }
        // False when no league qualified or every qualifying league returned null.
        return saved
    }
}
