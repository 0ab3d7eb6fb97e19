package app.sync

import app.remote.GameService
import app.storage.GameStorage
import com.selterex.database.dao.gamesForDate
import com.selterex.database.dao.gamesForDateRange
import com.selterex.database.dao.gamesForFilters
import com.selterex.database.dao.gamesForWeek
import com.selterex.database.dao.remove
import com.selterex.database.dao.save
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.response.InjuriesResponse
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

// The game table's queries under the names the game jobs call them by.

internal suspend fun GameStorage.saveGames(games: List<Game>) = save(games)

internal suspend fun GameStorage.deleteGames(gameIds: List<Int>) = remove(gameIds)

internal suspend fun GameStorage.gamesOn(date: LocalDate) = gamesForDate(date)

internal suspend fun GameStorage.fetchWeekSchedule(weekId: String) = gamesForWeek(weekId)

/** The table holds the current season only, so [season] selects nothing more. */
internal suspend fun GameStorage.fetchScheduleGames(date: LocalDate, leagueId: Int, season: Int) =
    gamesForDate(date).filter { it.leagueId == leagueId }

/** The stored games of the Sunday-to-Saturday week that holds [date]. */
internal class LoadWeekByDateRequest(private val gameStore: GameStorage, private val date: LocalDate) {
    suspend fun invoke(): List<Game> {
        val sunday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        return gameStore.gamesForDateRange(sunday, sunday.plusDays(7))
    }
}

/** The stored games that pass [filters] on [date] or in the week [scheduleWeek]; [games] are the ranked teams' ids. */
internal class FilteredScheduleRequest(
    private val filters: ScheduleFilters,
    private val teamIds: Set<Int>,
    private val games: List<Int>,
    private val date: LocalDate?,
    private val scheduleWeek: String?,
    private val gameStore: GameStorage,
) {
    suspend fun invoke() = gameStore.gamesForFilters(filters, teamIds, games, date, scheduleWeek)
}

/** The backend answers every league's live games; the caller keeps its own leagues'. */
internal suspend fun GameService.liveGames(leagueId: Int) = api.liveGames().body()

/** Runs [block], and again up to [retries] times while it fails for want of a connection. */
internal suspend fun <T, R> T.withRetries(retries: Int, block: suspend T.() -> R): R {
    repeat(retries) {
        try {
            return block()
        } catch (e: IOException) {
        }
    }
    return block()
}

/** The teams' injuries that ScheduleRepository keeps as JSON; null when they don't read back. */
internal fun parseSchedule(codec: JsonSerializer, raw: String): List<Any>? = codec.decode<List<InjuriesResponse.TeamInjuries>>(raw)
