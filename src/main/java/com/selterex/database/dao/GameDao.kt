/*
 * Wraps the game table for the repositories: a lookup by id, single and batch inserts, deletes by
 * id, and the ranges the schedule weeks are built from.
 */
package com.selterex.database.dao

import android.database.sqlite.SQLiteOpenHelper
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The game table; its queries are the GameDao*.kt extensions. */
class GameDao(
    internal val dbHelper: SQLiteOpenHelper,
    internal val serializer: JsonSerializer,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    internal suspend fun gameById(gameId: Int): Game? = game(gameId)

    /**
     * A single game goes through the same list save as a batch.
     */
    internal suspend fun insert(game: Game) = save(listOf(game))

    internal suspend fun insertGames(games: List<Game>) = save(games)

    /**
     * All the given ids are handled in one call; the Int comes from the extension's removal.
     */
    internal suspend fun deleteGamesByIds(gameIds: List<Int>): Int = remove(gameIds)

    internal suspend fun scheduleWeekRanges() = scheduleWeekIds()
}
