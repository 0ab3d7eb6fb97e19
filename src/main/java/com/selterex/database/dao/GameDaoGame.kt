/*
 * Looks up one game by integer id by passing its text form to the string-id lookup.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.game(gameId: Int): Game? = withContext(dispatcher) {
    game(gameId.toString())
}
