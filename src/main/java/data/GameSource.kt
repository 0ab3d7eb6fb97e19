package data

import app.storage.GameStorage
import com.selterex.database.dao.game
import com.selterex.database.dao.removeAll
import kotlinx.coroutines.withContext

/** The stored game, or null. */
suspend fun GameStorage.fetchGame(gameId: Int) = game(gameId)

suspend fun GameStorage.clearAll() = removeAll()

/** Deletes the stored games of one league. */
suspend fun GameStorage.clearLeague(leagueId: Int) = withContext(dispatcher) {
    dbHelper.writableDatabase.delete("game", "league_id = ?", arrayOf(leagueId.toString()))
}
