package app.sync

import app.roster.remote.ScheduleApi
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.response.InjuriesResponse
import kotlinx.coroutines.flow.Flow

/** The week's injuries call, for ScheduleApi.request; the backend keeps one season. */
fun injuriesRequest(api: ScheduleApi, season: Int, week: ScheduleWeek): suspend () -> InjuriesResponse = { api.injuries(week) }

/** The teams' injuries as stored JSON; null when they can't be written. */
@Suppress("UNCHECKED_CAST")
fun encodeList(codec: AdConfigStore, items: List<Any>) = codec.encode(items as List<InjuriesResponse.TeamInjuries>)

/** The week's injuries by team: memory, then the stored copy, then the network once 5 minutes pass. */
@Suppress("UNCHECKED_CAST")
fun ScheduleRepository.loadInjuries(season: Int, week: ScheduleWeek): Flow<List<InjuriesResponse.TeamInjuries>> {
    val key = "injuries-${week.weekId}"
    return createStoreFlow(
        this, cache[key] as List<Any>?, RepositoryCallback(this, key, 0), ScheduleFetchJob(this, key)::invoke,
        SaveListJob(this, key)::invoke, { ttlCache.get(key) }, InjuriesFetchJob(this, season, week)::invoke,
        RepositoryCallback(this, key, 1),
    ) as Flow<List<InjuriesResponse.TeamInjuries>>
}
