/*
 * Fetches injuries for one season and week through the schedule repository's API and returns the
 * response as a Result.
 */
package app.sync

import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.response.InjuriesResponse
import kotlinx.coroutines.CancellationException

internal class InjuriesFetchJob(
    private val repository: ScheduleRepository,
    private val season: Int,
    private val week: ScheduleWeek,
) {
    suspend operator fun invoke(): Result<InjuriesResponse> {
        // A response of another type fails the cast and becomes a failed Result; cancellation is
        // rethrown, not captured.
        return runCatching {
            repository.api.request(
                requestType = 2,
                request = injuriesRequest(repository.api, season, week),
            ) as InjuriesResponse
        }.onFailure { if (it is CancellationException) throw it }
    }
}
