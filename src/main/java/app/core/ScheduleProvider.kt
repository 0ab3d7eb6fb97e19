package app.core

import app.home.FavoritesState
import app.sync.GameRepository
import app.sync.LeagueRepository
import app.sync.LoadFilteredScheduleJob
import app.sync.ScheduleCoordinator
import app.sync.TeamRepository
import com.selterex.database.dao.startTimesForDate
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.team.Team
import com.selterex.database.dao.gamesForTeam
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The schedule's use cases over the stored games: the days that have games ([calendar], the DI
 * graph's CalendarRepository), the favourite teams, the games of a day (fetched from the backend
 * when asked or when none are stored) and the live-games refresh.
 */
class ScheduleProvider(
    val calendar: ScheduleCoordinator,
    favoritesState: FavoritesState,
    private val gameRepository: GameRepository,
    private val teamRepository: TeamRepository,
    private val leagueRepository: LeagueRepository,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val favorites = Favorites(favoritesState)

    /** The favourite teams, and the teams of a league, by id. */
    inner class Favorites(private val state: FavoritesState) {
        fun favoriteIds(): Set<Int> = state.favoriteIds

        fun leagueTeams(league: AppLeague): Set<Int> =
            teamRepository.getPermanentTeams().filter { it.leagueId == league.id }.map { it.id }.toSet()
    }

    /** The start times of today's games. */
    suspend fun loadGameStartTimes(): Set<Instant> = gameRepository.gameStore.startTimesForDate(LocalDate.now())

    /** One live-games refresh of the app's leagues, tried up to [attempts] times while it fails. */
    suspend fun fetchLiveGames(attempts: Int): Result<Boolean> {
        val leagueId = gameRepository.leagueIds.first()
        var result = gameRepository.fetchLeagueGames(leagueId)
        repeat(attempts - 1) { if (result.isFailure) result = gameRepository.fetchLeagueGames(leagueId) }
        return result
    }

    /** The day with games nearest to [date] (on or after it, else the last), or [date] when none has. */
    fun dateFor(date: LocalDate): LocalDate = calendar.weekDates().let { days -> days.firstOrNull { !it.isBefore(date) } ?: days.lastOrNull() } ?: date

    /** The days asked of the backend in this run. */
    private val fetchedDays = mutableSetOf<LocalDate>()

    /**
     * The games of [date] in [league] that pass [filters]. The day is asked of the backend first
     * when [overrideCache] is set or it wasn't asked in this run (the app update leaves out games
     * under way); a failed request is thrown only when nothing is stored for the day.
     */
    suspend fun gamesOn(date: LocalDate, league: AppLeague, filters: ScheduleFilters, overrideCache: Boolean): List<Game> {
        if (overrideCache || date !in fetchedDays) {
            val fetched = runCatching {
                val season = leagueRepository.getLeague()?.season ?: date.year
                withContext(dispatcher) { gameRepository.api.api.gamesForDate(date.toString(), league.id, season) }
            }.mapCatching { response -> checkNotNull(response.body()?.games) { "gamesForDate ${response.code()}" } }
            fetched.onSuccess {
                fetchedDays.add(date)
                if (it.isNotEmpty()) gameRepository.updateGames(it)
            }
            if (fetched.isFailure && gameRepository.gamesOn(date).isEmpty()) throw fetched.exceptionOrNull()!!
        }
        val favoriteIds = favorites.favoriteIds()
        return LoadFilteredScheduleJob(gameRepository, favoriteIds, arrayListOf(), filters, date).invoke()
            .filter { it.leagueId == league.id }
    }

    /** The games of [team], from its first start to its last (the team schedule tab). */
    suspend fun getTeamGames(team: Team): List<Game> = withContext(dispatcher) { gameRepository.withTeamNames(gameRepository.gameStore.gamesForTeam(team.id)) }

    /** The week of a weekly league's [game], if its league has weeks. */
    fun weekForGame(game: Game): Week? = game.weekId?.let { weekById(it, game.appLeague) }

    fun weekById(weekId: String, league: AppLeague): Week? = calendar.weeksFor(league).firstOrNull { it.weekId == weekId }
}
