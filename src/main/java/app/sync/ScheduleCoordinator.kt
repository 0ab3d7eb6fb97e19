package app.sync

import app.core.AppInfo
import app.storage.GameStorage
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.league.Week
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The weeks of each weekly league and the days that have stored games, loaded at start and again
 * whenever the stored games change (the DI graph's CalendarRepository).
 */
class ScheduleCoordinator(
    val app: AppInfo,
    private val weekRepository: WeekRepository,
    gameRepository: GameRepository,
    val dailySource: GameStorage,
    scope: CoroutineScope,
) {
    val weeklyState = MutableStateFlow<Map<Int, List<Week>>>(emptyMap())
    val dailyState = MutableStateFlow<List<LocalDate>>(emptyList())
    val updates = MutableSharedFlow<Unit>()

    init {
        gameRepository.refreshFlow.onStart { emit(Unit) }.onEach(ScheduleRefreshCoroutine(this)::invoke).launchIn(scope)
    }

    suspend fun loadWeek(leagueId: Int) = weekRepository.fetchWeeks(leagueId)

    /** The days that have stored games, in order: what the schedule's day picker lists. */
    fun weekDates(): List<LocalDate> = dailyState.value

    /** The weeks of a weekly league: what the week picker lists. */
    fun weeksFor(league: AppLeague): List<Week> = weeklyState.value[league.id].orEmpty()

    suspend fun refresh() = coroutineScope { ScheduleLoadCoroutine(this@ScheduleCoordinator)(this) }
}
