/*
 * Delegates to gameSource.clearLeague to drop one league's cached games.
 */
package app.sync

import data.clearLeague

internal suspend fun GameRepository.clearLeagueCache(leagueId: Int) {
    gameSource.clearLeague(leagueId)
}
