package reset

import app.schedule.sync.LocalScheduleCheck
import core.Configuration
import core.ConnectivityState
import data.LeagueRepository
import data.SeasonScheduleRepository
import info.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** What the season schedule's reset works with; the DI graph (ServiceFactory case 12) fills it in. */
internal class SeasonScheduleResetter {
    lateinit var appInfo: AppInfo
    lateinit var connectivityState: ConnectivityState
    lateinit var leagueRepository: LeagueRepository
    lateinit var seasonScheduleRepository: SeasonScheduleRepository
    lateinit var configuration: Configuration
    lateinit var dispatcher: CoroutineDispatcher

    /** The stored schedule is reset once for each new key. */
    lateinit var resetKey: String

    // The names the reset's steps (app.schedule.sync, on SyncDeps) give these.
    val leagueSync get() = seasonScheduleRepository
    val config get() = configuration
    val key get() = resetKey

    /** Whether the app carries a season schedule of its own: R.raw.league reads as one. */
    suspend fun hasLocalSchedule() = leagueSync.api.seasonSchedule() != null

    /**
     * Replaces the stored season with the bundled one, on [dispatcher], unless this [resetKey] has
     * done so already; the key is kept in the app configuration (AppConfiguration.resetKey) once
     * the bundled season is stored.
     */
    suspend fun reset(scope: CoroutineScope) = withContext(dispatcher) {
        if (config.scheduleKey() == key) return@withContext
        if (LocalScheduleCheck(this@SeasonScheduleResetter).run(scope)) config.saveScheduleKey(key)
    }
}
