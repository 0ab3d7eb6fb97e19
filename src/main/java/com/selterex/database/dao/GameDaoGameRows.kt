/*
 * Loads one game by id from its stored json. Returns null when no row matches or the row fails to
 * deserialize.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.game(gameId: String): Game? = withContext(dispatcher) {
    val c = dbHelper.readableDatabase.rawQuery("SELECT json FROM game WHERE id = ?", arrayOf(gameId))
    gamesFrom(c).firstOrNull()
}
