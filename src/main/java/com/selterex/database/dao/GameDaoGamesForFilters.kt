/*
 * Builds an SQL query from the schedule filters and optionally limits it to one date or one week.
 * Each game is matched through the team table on either its home or its away side, and the rows
 * are decoded by gamesFrom.
 */
package com.selterex.database.dao

import com.selterex.domain.ext.dateToString
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForFilters(
    filters: ScheduleFilters,
    favoriteTeamIds: Set<Int>,
    rankedTeamIds: List<Int>?,
    date: LocalDate?,
    weekId: String?,
): List<Game> = withContext(dispatcher) {
    // DISTINCT is needed because the OR join yields one row per matching team, so a game whose two
    // teams both pass would otherwise appear twice.
    var baseQuery = "SELECT DISTINCT game.* FROM game JOIN team ON game.home_id = team.id OR game.away_id = team.id"
    if (filters.collegeDivisions.isNotEmpty()) {
        // The conference table is joined only when a college-division criterion will refer to it.
        baseQuery += " JOIN conference ON team.conference_id = conference.id"
    }
    // The criteria are OR-ed together. For example, teams {3,7} plus favorites {5} give "(team.id
    // IN (3,7) OR team.id IN (5))".
    val criteria = arrayListOf<String>()
    if (filters.teams.isNotEmpty()) {
        val ids = filters.teams.joinToString(separator = ",")
        criteria.add("team.id IN ($ids)")
    }
    if (filters.teamFavorites) {
        val str2 = favoriteTeamIds.joinToString(",")
        criteria.add("team.id IN ($str2)")
    }
    if (filters.conferences.isNotEmpty()) {
        val str3 = filters.conferences.joinToString(",")
        criteria.add("team.conference_id IN ($str3)")
    }
    if (filters.divisions.isNotEmpty()) {
        val ids = filters.divisions.joinToString(separator = ",")
        criteria.add("team.division_id IN ($ids)")
    }
    // The poll filter is added only when the ranked team list is non-null and non-empty.
    if (filters.polls && !rankedTeamIds.isNullOrEmpty()) {
        val str5 = rankedTeamIds.joinToString(",")
        criteria.add("team.id IN ($str5)")
    }
    filters.collegeDivisions.forEach { division ->
        criteria.add("conference.college_division = '${division.key}'")
    }
    var dbArgs = arrayOf<String>()
    if (date != null) {
        baseQuery += " WHERE start_time_str >= ? AND start_time_str < ?"
        dbArgs = arrayOf(date.dateToString(), date.plusDays(1).dateToString())
    }
    if (weekId != null) {
        baseQuery += " WHERE week_id = ?"
        dbArgs = arrayOf(weekId)
    }
    val qualifiedFilters = if (criteria.isNotEmpty()) {
        // When a date or week clause has already opened the WHERE, the criteria are appended with
        // AND instead.
        val keyword = if (date == null && weekId == null) "WHERE" else "AND"
        " $keyword (${criteria.joinToString(" OR ")})"
    } else {
        ""
    }
    val str6 = "$baseQuery$qualifiedFilters ORDER BY start_time_str ASC"
    val c = dbHelper.readableDatabase.rawQuery(str6, dbArgs)
    gamesFrom(c)
}
