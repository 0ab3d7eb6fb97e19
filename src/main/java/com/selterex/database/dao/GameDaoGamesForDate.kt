/*
 * Returns one day's games by asking the range query for the span from that date to the next date.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.Game
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForDate(date: LocalDate): List<Game> = withContext(dispatcher) {
    gamesForDateRange(start = date, end = date.plusDays(1))
}
