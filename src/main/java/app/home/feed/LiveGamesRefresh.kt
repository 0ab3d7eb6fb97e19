package app.home.feed

import common.withRefreshing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Loads the game start times, then polls live games while [scope] is active. The header is marked
 * as refreshing around each request; a failed request falls back to a regular refresh.
 */
internal suspend fun ScheduleViewModel.liveGamesRefresh(scope: CoroutineScope) {
    // Start times load once, on the provider's dispatcher, before polling begins; later polls
    // never reload them.
    gameStartTimes = withContext(scheduleProvider.dispatcher) { scheduleProvider.loadGameStartTimes() }

    while (scope.isActive) {
        _uiState.value = uiState.value.copy(header = withRefreshing(uiState.value.header, true))
        scheduleProvider.fetchLiveGames(1)
            .onSuccess {
                liveGamesFailed = false
                Logger.debug(Logger.tag(scope), "liveGames response", false)
            }
            .onFailure { error ->
                liveGamesFailed = true
                // On failure, a regular refresh runs without overriding the cache, then the
                // failure message is shown.
                refreshGames(overrideCache = false)
                messaging.showLiveGamesFailure()
                Logger.log(2, null, error, Logger.tag(scope))
            }
        // The refreshing flag is cleared after both success and failure.
        _uiState.value = uiState.value.copy(header = withRefreshing(uiState.value.header, false))

        // Skips the delay once the scope is inactive, so the loop exits at once.
        if (scope.isActive) delay(getRefreshInterval())
    }
}
