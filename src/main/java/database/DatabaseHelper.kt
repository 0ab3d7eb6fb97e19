package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite database, with the tables that the DAOs in com.selterex.database.dao read and
 * write. Each stored object is kept whole as JSON, beside the columns that queries select on.
 * [variant] is the provider's variant number; there is one kind of helper.
 */
class DatabaseHelper(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        listOf(
            "CREATE TABLE game (id INTEGER PRIMARY KEY, league_id INTEGER, home_id INTEGER, away_id INTEGER, status TEXT, week_id TEXT, start_time_str TEXT, json TEXT)",
            "CREATE TABLE team (id INTEGER PRIMARY KEY, conference_id INTEGER, division_id INTEGER, name TEXT, short_name TEXT, temporary INTEGER, json TEXT)",
            "CREATE TABLE league (id INTEGER PRIMARY KEY, json TEXT)",
            "CREATE TABLE conference (id INTEGER PRIMARY KEY, college_division TEXT, json TEXT)",
            "CREATE TABLE division (id INTEGER PRIMARY KEY, conference_id INTEGER, json TEXT)",
            "CREATE TABLE alarm (compound_id TEXT PRIMARY KEY, game_start INTEGER, score INTEGER, game_end INTEGER, period_end INTEGER, close_game INTEGER, overtime INTEGER, lead_change INTEGER, red_zone INTEGER, period_start INTEGER, penalty INTEGER)",
            "CREATE TABLE settings (class TEXT PRIMARY KEY, json TEXT)",
        ).forEach(db::execSQL)
    }

    // Earlier versions' tables are dropped and made anew.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        listOf("game", "team", "league", "conference", "division", "alarm", "settings").forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }
}
