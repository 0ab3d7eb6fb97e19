/*
 * Captures a stats state, a pager state and the toggle and scroll callbacks in a composable lambda
 * that passes them unchanged to GameStatsTab.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

private fun GameStatsContentUpdate(
    state: GameStatsState,
    pagerState: PagerState,
    onToggle: (Int) -> Unit,
    onScroll: (Int) -> Unit,
): @Composable () -> Unit = {
    GameStatsTab(
        state = state,
        pagerState = pagerState,
        onToggle = onToggle,
        onScroll = onScroll,
    )
}
