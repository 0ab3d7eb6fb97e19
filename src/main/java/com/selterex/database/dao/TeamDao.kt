/*
 * Keeps teams in the "team" table as serialized JSON plus plain columns (name, short name,
 * conference and division ids, temporary flag) that SQL can sort on. Writes replace rows inside
 * one transaction, and reads deserialize the json column. Two queries join against the game table,
 * one to count games per team and one to group teams by week ids starting with the Regular game
 * type key. Every query switches to Dispatchers.IO, and the one-line methods at the end only
 * forward to these.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TeamDao(
    private val dbHelper: SQLiteOpenHelper,
    private val jsonSerializer: JsonSerializer
) {

    // Reads every "json" row of the cursor into a team, closing the cursor when asked to.
    suspend fun getTeams(cursor: Cursor, closeCursor: Boolean): List<Team> {
        val teams = mutableListOf<Team>()
        while (cursor.moveToNext()) {
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
            // Rows that deserialize to null are dropped rather than failing the read.
            jsonSerializer.deserialize(json, Team::class.java)?.let { teams.add(it) }
        }
        if (closeCursor) {
            cursor.close()
        }
        return teams
    }

    suspend fun removeAll(): Int = withContext(Dispatchers.IO) {
        dbHelper.writableDatabase.delete("team", null, null)
    }

    suspend fun save(teams: List<Team>): Unit = withContext(Dispatchers.IO) {
        val database = dbHelper.writableDatabase
        database.beginTransaction()
        try {
            teams.forEach { team ->
                val values = ContentValues()
                values.put("id", team.id)
                values.put("conference_id", team.conferenceId)
                values.put("division_id", team.divisionId)
                values.put("name", team.primaryName)
                values.put("short_name", team.shortName)
                // The Boolean goes through ContentValues and is bound to SQLite as the integer 1
                // or 0.
                values.put("temporary", team.isTemporary)
                values.put("json", jsonSerializer.serialize(team, Team::class.java))
                database.replaceOrThrow("team", null, values)
            }
            // Only reached once every team is written, so a single failure discards the whole
            // batch.
            database.setTransactionSuccessful()
        } catch (e: Throwable) {
            // A failed save is logged, not rethrown; the transaction is rolled back.
            AdLogger.log(2, null, e, AdLogger.tagFor(database), true)
        } finally {
            database.endTransaction()
        }
    }

    suspend fun teams(): List<Team> = withContext(Dispatchers.IO) {
        // Order comes from the name column, which save fills from primaryName.
        val cursor = dbHelper.readableDatabase.rawQuery("""SELECT json FROM team  ORDER BY name ASC""", emptyArray())
        getTeams(cursor, true)
    }

    suspend fun teamsIdsWithMoreThan(
        games: Int
    ): Set<Int> = withContext(Dispatchers.IO) {
        // The inner join drops teams with no games, and each game counts once for a team whether
        // it is home or away. With games = 1, a team in 3 games has ct 3 > 1 and is returned,
        // while a team in exactly 1 game is not.
        val cursor = dbHelper.readableDatabase.rawQuery(
            "SELECT team.id, count(game.id) as ct FROM team INNER JOIN game ON (game.away_id = team.id OR game.home_id = team.id) GROUP BY team.id HAVING ct > $games",
            emptyArray()
        )

        val teams = mutableSetOf<Int>()
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
            teams.add(id)
        }
        cursor.close()

        return@withContext teams
    }

    suspend fun teamsPlayingOnWeeks(): Map<String, MutableList<Int>> = withContext(Dispatchers.IO) {
        // DISTINCT keeps one row per team and week, so a team with two games in one week appears
        // once in that week's list, which is keyed by week id.
        val cursor = dbHelper.readableDatabase.rawQuery(
            "SELECT distinct t.id, g.week_id FROM team as t inner join game as g on g.home_id = t.id or g.away_id = t.id where g.week_id like \"${GameType.Regular.key}%\"",
            emptyArray()
        )

        val teams = mutableMapOf<String, MutableList<Int>>()
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
            val weekId = cursor.getString(cursor.getColumnIndexOrThrow("week_id"))
            teams.getOrPut(weekId) { mutableListOf() }.add(id)
        }
        cursor.close()
        return@withContext teams
    }

    suspend fun getAllTeams(): List<Team> = teams()

    suspend fun upsert(teams: List<Team>) = save(teams)

    suspend fun deleteAll(): Int = removeAll()

    /**
     * Returns the same week-to-teams map, listing the teams that have a game in each week.
     */
    suspend fun getByeWeekTeamIds(): Map<String, MutableList<Int>> = teamsPlayingOnWeeks()

    // Teams met once in the schedule are one-off opponents; the league's own teams play more.
    suspend fun getTeamsWithMultipleGames(): Set<Int> = teamsIdsWithMoreThan(1)
}
