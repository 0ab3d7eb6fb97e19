/*
 * Groups the API client, season source, schedule store and the per-entity repositories that league
 * sync needs, so loaders such as LeagueDataLoader take one object. It can also seed storage from
 * the bundled season.
 */
package app.sync

import app.api.ApiClient
import app.domain.ConferenceRepository
import app.roster.remote.SeasonDao
import app.storage.ScheduleStore
import com.selterex.data.repository.SeasonScheduleDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class LeagueSyncContext(
    val api: ApiClient,
    val seasonRepo: SeasonDao,
    val scheduleStore: ScheduleStore,
    val teamRepo: LeagueRepository,
    val conferenceRepo: ConferenceRepository,
    val divisionRepo: DivisionRepository,
    val gameRepo: GameRepository,
    val standingsRepo: TeamRepository,
    val draftRepo: RemoteConfig,
) {
    /**
     * Fixed to the IO dispatcher.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Replaces the stored season with the one bundled with the app ([api], R.raw.league), if it reads as one. */
    suspend fun loadLocalSchedule() {
        // A null schedule returns without touching stored data.
        val schedule = api.seasonSchedule() ?: return
        SeasonScheduleDataRepository(teamRepo, conferenceRepo, divisionRepo, standingsRepo, gameRepo).saveSeasonSchedule(schedule)
    }
}
