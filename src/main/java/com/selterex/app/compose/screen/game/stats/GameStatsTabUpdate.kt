/*
 * Wraps a view model, a pager state and a scroll callback in a composable lambda that hands them
 * to the GameStatsTab form taking the view model.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

internal fun GameStatsTabUpdate(
    viewModel: GameStatsViewModel,
    pagerState: PagerState,
    onScroll: (Int) -> Unit,
): @Composable () -> Unit = {
    GameStatsTab(
        viewModel = viewModel,
        pagerState = pagerState,
        onScroll = onScroll,
    )
}
