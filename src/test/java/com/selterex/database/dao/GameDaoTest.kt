/*
 * Checks the game store from the app component, and a TeamDao on the same database, using a fixed
 * four-game schedule across two weeks. Each test saves the games it needs, then queries by date,
 * range, week, team, ids, filters or progress. Starts are built at five past an hour in the JVM's
 * zone, so the date queries match whatever zone the tests run in.
 */
package com.selterex.database.dao

import app.di.appComponent
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import database.DatabaseHelper
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameDaoTest {
    private val component = appComponent()
    private val games = component.networkClient()
    private val teams = TeamDao(component.sqLiteHelper.get() as DatabaseHelper, JsonSerializer())
    private val day = LocalDate.of(2024, 4, 1)

    private fun at(date: LocalDate, hour: Int) = date.atTime(hour, 5).atZone(ZoneId.systemDefault()).toInstant()

    private fun game(id: Int, home: Int, away: Int, start: Instant, week: String? = null, status: GameStatus = GameStatus.SCHEDULED) =
        Game(id = id, leagueId = 1, homeId = home, awayId = away, status = status, start = start, weekId = week)

    /**
     * Team 10 plays games 1, 2 and 4; team 20 plays games 1 and 3; team 30 plays games 2 and 3;
     * and team 40 plays game 4. Week reg1 covers day plus 0 and plus 1, and reg2 covers day plus 8
     * and plus 9.
     */
    private val schedule = listOf(
        game(1, 10, 20, at(day, 13), "reg1"),
        game(2, 30, 10, at(day.plusDays(1), 19), "reg1"),
        game(3, 20, 30, at(day.plusDays(8), 13), "reg2"),
        game(4, 40, 10, at(day.plusDays(9), 13), "reg2"),
    )

    private fun List<Game>.ids() = map { it.id }

    @Test
    fun readsSelectByDateWeekTeamAndIds() = runBlocking {
        games.save(schedule)

        assertEquals(listOf(1), games.gamesForDate(day).ids())
        // The range from day to day plus 2 takes games 1 and 2, while game 3 starts on day plus 8.
        assertEquals(listOf(1, 2), games.gamesForDateRange(day, day.plusDays(2)).ids())
        assertEquals(listOf(3, 4), games.gamesForWeek("reg2").ids())
        // Home and away both count: team 10 is home in game 1 and away in games 2 and 4.
        assertEquals(listOf(1, 2, 4), games.gamesForTeam(10).ids())
        // Seven days from day plus 1 take game 2. Game 1 starts before the window, and game 4, on
        // day plus 9, starts after it.
        assertEquals(listOf(2), games.gamesForTeamForDays(day.plusDays(1), 7, 10).ids())
        assertEquals(listOf(1, 3), games.gamesForIds(setOf(1, 3)).ids())
        // The game read back equals the saved one field for field.
        assertEquals(schedule[2], games.game(3))
    }

    @Test
    fun saveUpdatesAGameAlreadyStored() = runBlocking {
        games.save(schedule)
        // Saving id 1 again replaces its row, which moves it to FINAL and into week reg2.
        games.save(listOf(schedule[0].copy(status = GameStatus.FINAL, weekId = "reg2")))

        assertEquals(GameStatus.FINAL, games.game(1)?.status)
        assertEquals(listOf(1, 3, 4), games.gamesForWeek("reg2").ids())
    }

    @Test
    fun gamesInProgressAreScheduledOrDelayedGamesStartedInTheLastDay() = runBlocking {
        val hourAgo = Instant.now().minusSeconds(3600)
        // A final game an hour ago and a scheduled game two days ago both fall outside the rule.
        games.save(listOf(game(1, 10, 20, hourAgo, status = GameStatus.FINAL), game(2, 30, 40, Instant.now().minus(Duration.ofDays(2)))))
        assertFalse(games.anyGamesInProgress())

        // A delayed game that started an hour ago counts as in progress.
        games.save(listOf(game(3, 50, 60, hourAgo, status = GameStatus.DELAYED)))
        assertTrue(games.anyGamesInProgress())
    }

    @Test
    fun filtersSelectGamesOfMatchingTeamsOnTheDayOrWeek() = runBlocking {
        games.save(schedule)
        // Team 10 is in conference 1, and teams 20, 30 and 40 are in conference 2.
        teams.save(listOf(Team(10, 1, conferenceId = 1), Team(20, 1, conferenceId = 2), Team(30, 1, conferenceId = 2), Team(40, 1, conferenceId = 2)))

        // Team 30 plays games 2 and 3, but only game 2 falls on day plus 1.
        assertEquals(listOf(2), games.gamesForFilters(ScheduleFilters(teams = setOf(30)), emptySet(), null, day.plusDays(1), null).ids())
        // Favourite 20 plays games 1 and 3, and week reg1 keeps game 1.
        assertEquals(listOf(1), games.gamesForFilters(ScheduleFilters(teamFavorites = true), setOf(20), null, null, "reg1").ids())
        // Game 4 matches through team 40, even though its other team, 10, is in conference 1.
        assertEquals(listOf(3, 4), games.gamesForFilters(ScheduleFilters(conferences = setOf(2)), emptySet(), null, null, "reg2").ids())
    }

    @Test
    fun scheduleDaysAndWeeksComeFromStoredStarts() = runBlocking {
        games.save(schedule)

        // These are the distinct days of the stored starts, in date order.
        assertEquals(listOf(day, day.plusDays(1), day.plusDays(8), day.plusDays(9)), games.scheduleDays())
        // Each week maps to its earliest and latest start.
        assertEquals(
            listOf("reg1" to (schedule[0].start to schedule[1].start), "reg2" to (schedule[2].start to schedule[3].start)),
            games.scheduleWeekIds(),
        )
    }

    @Test
    fun removeDeletesTheGivenIds() = runBlocking {
        games.save(schedule)

        // Returns the number of rows deleted.
        assertEquals(2, games.remove(listOf(1, 3)))
        assertEquals(listOf(2, 4), games.gamesForIds(setOf(1, 2, 3, 4)).ids())
    }

    @Test
    fun teamQueriesCountGamesOnEitherSide() = runBlocking {
        games.save(schedule)
        teams.save(listOf(10, 20, 30, 40, 50).map { Team(it, 1) })

        // Game counts are 10: 3, 20: 2, 30: 2, 40: 1 and 50: 0. The threshold is strict, so teams
        // 40 and 50 are left out.
        assertEquals(setOf(10, 20, 30), teams.teamsIdsWithMoreThan(1))
        // Week reg2 holds games 3 and 4, so its teams are 20, 30, 40 and 10. Team 50 plays no game
        // and appears in neither week.
        assertEquals(
            mapOf("reg1" to setOf(10, 20, 30), "reg2" to setOf(10, 20, 30, 40)),
            teams.teamsPlayingOnWeeks().mapValues { it.value.toSet() },
        )
    }
}
