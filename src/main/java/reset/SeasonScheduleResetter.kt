package reset

import core.Configuration
import core.ConnectivityState
import data.LeagueRepository
import data.SeasonScheduleRepository
import info.AppInfo
import kotlinx.coroutines.CoroutineDispatcher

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

    suspend fun reset(scope: kotlinx.coroutines.CoroutineScope) {}
}
