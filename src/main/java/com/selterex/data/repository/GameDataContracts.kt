package com.selterex.data.repository

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.repository.TeamRepository
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.first

/** Stores a league's games from the server and deletes the ones it lists for removal. */
interface SaveAndRemoveGamesUseCase {
    suspend fun saveAndRemoveGames(games: List<Game>?, gamesIdsToRemove: List<Int>?, leagueId: Int)
}

/** The days and weeks that have stored games, and the start times of a day's games. */
interface GetScheduleWeeksUseCase {
    suspend fun scheduleDays(): List<LocalDate>

    suspend fun scheduleWeeks(): List<ScheduleWeek>

    suspend fun startTimesForDate(date: LocalDate): List<StartTimeWithStadium>
}

/** A start time as the game table keeps it. */
typealias StartTimeWithStadium = Instant

/** The favourite teams are a setting. */
typealias FavoritesRepository = SettingsDataRepository

suspend fun FavoritesRepository.teamIds(): Set<Int> =
    settingsFlow().teamFavoriteIds.orEmpty().mapNotNull { it.toIntOrNull() }.toSet()

typealias TeamsRepository = TeamRepository

/** [game] with its home and away teams taken from the stored teams. */
suspend fun TeamsRepository.enrich(game: Game): Game {
    val teams = getTeamsFlow().first()
    return game.copy(homeTeam = teams.find { it.id == game.homeId }, awayTeam = teams.find { it.id == game.awayId })
}
