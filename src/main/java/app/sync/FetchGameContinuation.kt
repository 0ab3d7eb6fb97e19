/*
 * Fetches live games for a league and keeps those in tracked leagues. It copies detail fields from
 * each stored game onto them, stores the batch and signals when a game has just finished. When the
 * throttle skips the call, it still reports success.
 */
package app.sync

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.game.isCompleteOrForfeit
import data.fetchGame
import kotlinx.coroutines.coroutineScope
import log.logDebug
import log.logTag
import util.skipRequest

internal suspend fun GameRepository.fetchLeagueGamesBlock(leagueId: Int): Result<Boolean> = coroutineScope {
    if (refreshThrottle.skipRequest()) {
        logDebug(logTag(this), "liveGames request, skipping", false)
        return@coroutineScope Result.success(true)
    }

    refreshThrottle.markRequestInProgress()

    // Any exception, including the one thrown for a null response, becomes a failed Result.
    runCatching {
        val response = api.liveGames(leagueId) ?: throw SelteRexApiException("liveGames")

        // A response without a games list counts as success, with nothing stored.
        val leagueGames = response.games ?: return@runCatching true

        val relevantGames = leagueGames.filter { game -> game.leagueId in leagueIds }

        // Set when a live game is finished and its stored copy is not: it has just finished
        var finished = false

        // Games with no detailed copy are stored with only their live fields.
        relevantGames.forEach { leagueGame ->
            gameSource.fetchGame(leagueGame.id)?.let { detailedGame ->
                leagueGame.plays = detailedGame.plays
                leagueGame.boxscore = detailedGame.boxscore
                leagueGame.preview = detailedGame.preview
                leagueGame.lines = detailedGame.lines

                if (leagueGame.isCompleteOrForfeit && !detailedGame.isCompleteOrForfeit) {
                    finished = true
                }
            }
        }

        storeGames(relevantGames)

        if (finished) {
            updateSignal.emit(Unit)
        }

        true
    }
}
