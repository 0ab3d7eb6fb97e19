/*
 * Delegates to gameSource.clearAll to empty the cached games.
 */
package app.sync

import data.clearAll

internal suspend fun GameRepository.clearGamesCache() {
    gameSource.clearAll()
}
