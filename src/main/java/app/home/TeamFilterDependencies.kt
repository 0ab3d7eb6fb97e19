/*
 * Groups the repositories, config, favorites provider, tracker and coroutine scope that team
 * filter code such as TeamScheduleFilterSetter reads.
 */
package app.home

import app.logging.Tracker
import app.filters.ScheduleFilterRepository
import app.sync.TeamRepository
import kotlinx.coroutines.CoroutineScope

class TeamFilterDependencies(
    val teamRepository: TeamRepository,
    val appConfig: AppConfig,
    val scheduleFilterRepository: ScheduleFilterRepository,
    val teamFavoritesProvider: TeamFavoritesProvider,
    val track: Tracker,
    val scope: CoroutineScope,
)
