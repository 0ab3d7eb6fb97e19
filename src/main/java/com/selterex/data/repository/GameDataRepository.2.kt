package com.selterex.data.repository

import com.selterex.database.dao.GameDao
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.repository.LeagueRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.k0_2

internal class GameDataRepository(
    private val gameDao: GameDao,
    private val gameChanges: k0_2<Unit>,
    private val leagueRepository: LeagueRepository
) : SaveAndRemoveGamesUseCase, GetScheduleWeeksUseCase {

    override suspend fun saveAndRemoveGames(
        games: List<Game>?,
        gamesIdsToRemove: List<Int>?,
        leagueId: Int
    ) {
        // Games from other leagues are ignored.
        val leagueIgameGamesnstances = games?.filter{ it.leagueId == leagueId }
        // With no games for this league and no ids to remove, this returns before notifying, so
        // observers see no change event.
        if (leagueIgameGamesnstances.isNullOrEmpty() && gamesIdsToRemove.isNullOrEmpty()) return
        if (!leagueIgameGamesnstances.isNullOrEmpty()) {
            gameDao.insertGames(leagueIgameGamesnstances)
        }

        // Deletes run after inserts, so a game both saved and listed for removal ends up deleted.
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
        gameDao.startTimesForDate(date)
}
