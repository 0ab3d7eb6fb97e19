/*
 * Selects the segment at selectedIndex when run in a coroutine scope, writes the resulting segment
 * list into the view model state, and then rebuilds stats for the current game.
 */
package com.selterex.app.compose.screen.game.stats

import com.selterex.app.compose.component.segmentedbutton.SegmentedButtonState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class GameStatsViewModelToggle(
    private val viewModel: GameStatsViewModel,
    private val selectedIndex: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        viewModel.state.value = viewModel.state.value.copy(
            segments = SegmentedButtonState.select(viewModel.segments.value.segments, selectedIndex)
        )
        // Rebuilding comes after the state write, so it runs with the new selection already in
        // place.
        viewModel.updateGameStats(viewModel.currentGame())
        return Unit
    }
}
