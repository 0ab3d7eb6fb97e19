/*
 * Tab toggle callback. A tap on the already selected tab starts no coroutine. Any other index runs
 * toggleTab in the view model's scope on its dispatcher.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class GameStatsTabOnToggle(
    private val viewModel: GameStatsViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index != viewModel.stateHolder.state.value.tabs.selectedIndex) {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                toggleTab(viewModel, index)
            }
        }
    }
}
