/*
 * Serves game data to the app from a local game store and fetches single games from the network on
 * request. Reads go through gameDao, most of them on the IO dispatcher, and games are passed
 * through teams.enrich before they are returned. Writes insert or delete stored games and then
 * signal gameChanges so observers can reload. Schedule weeks are built by matching the store's
 * week ranges with the weeks of the current league.
 */
package com.selterex.data.repository

import com.selterex.app.compose.screen.team.toArrayList
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.repository.LeagueRepository
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.k0_2
import kotlinx.coroutines.withContext
import com.selterex.database.dao.GameDao
import com.selterex.database.dao.anyGamesInProgress
import com.selterex.database.dao.gameTodayOrFuture
import com.selterex.database.dao.gamesForDate
import com.selterex.database.dao.gamesForFilters
import com.selterex.database.dao.gamesForIds
import com.selterex.database.dao.gamesForTeam
import com.selterex.database.dao.scheduleDays
import com.selterex.database.dao.startTimesForDate
import remote.ScoresAppNetworkService

@Singleton
class GameDataRepository @Inject constructor(
    private val gameDao: GameDao,
    private val selteRexNetworkService: ScoresAppNetworkService,
    private val favorites: FavoritesRepository,
    private val teams: TeamsRepository,
    private val gameChanges: k0_2<Unit>,
    private val leagueRepository: LeagueRepository
) : SaveAndRemoveGamesUseCase, GetScheduleWeeksUseCase {

    override suspend fun saveAndRemoveGames(
        games: List<Game>?,
        gamesIdsToRemove: List<Int>?,
        leagueId: Int
    ) {
        // Only games whose leagueId matches the argument are kept; with games for leagues 3 and 5
        // and leagueId 3, only the league 3 games are stored.
        val leagueIgameGamesnstances = games?.filter{ it.leagueId == leagueId }
        // Returning here means gameChanges is not signalled when every game was filtered out and
        // there are no ids to remove.
        if (leagueIgameGamesnstances.isNullOrEmpty() && gamesIdsToRemove.isNullOrEmpty()) return
        if (!leagueIgameGamesnstances.isNullOrEmpty()) {
            // Inserts run before deletes, so an id that is both in games and in gamesIdsToRemove
            // ends up deleted.
            gameDao.insertGames(leagueIgameGamesnstances)
        }

        if (!gamesIdsToRemove.isNullOrEmpty()) {
            gameDao.deleteGamesByIds(gamesIdsToRemove)
        }
        // Notify observers that the stored games changed
        gameChanges.g(Unit)
    }

    override suspend fun scheduleDays(): List<LocalDate> =
        gameDao.scheduleDays()

    // Each entry pairs a week id with that week's start and end time
    override suspend fun scheduleWeeks(): List<ScheduleWeek> = gameDao.scheduleWeekRanges()
        .mapNotNull { pair ->
            val weekId = pair.first
            // The league is looked up again for each range. If it is null, or it lists no week
            // with this id, the lambda yields null and mapNotNull drops the range.
            val queryResult = pair.second
            (leagueRepository.getLeague()?.weeks?.find{ it.weekId == weekId })
                ?.let {
                    ScheduleWeek(
                        number = it.number,
                        gameType = it.gameType,
                        name = it.name,
                        startTime = queryResult.first,
                        endTime = queryResult.second
                    )
                }
        }

    override suspend fun startTimesForDate(date: LocalDate): List<StartTimeWithStadium> =
        gameDao.startTimesForDate(date).toList()

    suspend fun anyGamesInProgress(): Boolean {
        // Like the reads below, the DAO call runs on the IO dispatcher, whatever thread the caller
        // uses.
        return withContext(Dispatchers.IO) {
            gameDao.anyGamesInProgress()
        }
    }

    suspend fun gamesForDate(date: LocalDate): List<Game> {
        return withContext(Dispatchers.IO) {
            val cachedGames = gameDao.gamesForDate(date)
            cachedGames.enrich()
        }
    }

    suspend fun gamesForFilters(filters: ScheduleFilters, date: LocalDate): List<Game> {
        return withContext(Dispatchers.IO) {
            // This overload filters by date and passes weekId as null. The ScheduleWeek overload
            // below does the reverse.
            val cachedGames = gameDao.gamesForFilters(
                favoriteTeamIds = favorites.teamIds(),
                rankedTeamIds = teams.toArrayList(),
                filters = filters,
                weekId = null,
                date = date
            )
            cachedGames.enrich()
        }
    }

    suspend fun gamesForFilters(filters: ScheduleFilters, week: ScheduleWeek): List<Game> {
        return withContext(Dispatchers.IO) {
            val cachedGames = gameDao.gamesForFilters(
                favoriteTeamIds = favorites.teamIds(),
                rankedTeamIds = teams.toArrayList(),
                filters = filters,
                weekId = week.weekId,
                date = null
            )
            cachedGames.enrich()
        }
    }

    suspend fun gameTodayOrFuture(teamId: Int): Game? {
        return withContext(Dispatchers.IO) {
            // When no game is found, the safe call skips enrich and null is returned.
            gameDao.gameTodayOrFuture(teamId)?.enrich()
        }
    }

    suspend fun gameFromCache(gameId: Int): Game? {
        return withContext(Dispatchers.IO) {
            gameDao.gameById(gameId)?.enrich()
        }
    }

    suspend fun gameFromNetwork(id: Int): Result<Game> {
        return withContext(Dispatchers.IO) {
            // runCatching turns any exception into a failed Result, including the one thrown when
            // the service returns null.
            runCatching {
                val networkGame = selteRexNetworkService.fetchGame(id)
                    ?: throw SelteRexApiException("Game not found")

                // The game is stored as the service returned it, before enrich runs. Unlike
                // saveAndRemoveGames, this path does not signal gameChanges.
                saveGame(networkGame)
                networkGame.enrich()
            }
        }
    }

    suspend fun gamesForIds(gameIds: Set<Int>): List<Game> {
        return withContext(Dispatchers.IO) {
            val cachedGames = gameDao.gamesForIds(gameIds)
            cachedGames.enrich()
        }
    }

    suspend fun gamesForTeam(teamId: Int): List<Game> {
        return withContext(Dispatchers.IO) {
            val cachedGames = gameDao.gamesForTeam(teamId)
            cachedGames.enrich()
        }
    }

    /**
     * Games are enriched one at a time in list order, each suspending on teams.enrich.
     */
    private suspend fun List<Game>.enrich(): List<Game> {
        return map { it.enrich() }
    }

    // Completes a stored or fetched game with the team details it refers to.
    private suspend fun Game.enrich(): Game {
        return teams.enrich(this)
    }

    private suspend fun saveGame(game: Game) {
        gameDao.insert(game)
    }
}
