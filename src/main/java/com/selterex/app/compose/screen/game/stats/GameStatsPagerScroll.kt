/*
 * Adapts a pager state and a coroutine scope into an Offset callback. Each call passes the
 * offset's packed value and the scope to scrollPagerTo.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import com.selterex.app.compose.component.pager.scrollPagerTo
import kotlinx.coroutines.CoroutineScope

private class GameStatsPagerScroll(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        pagerState.scrollPagerTo(position.packedValue, coroutineScope)
    }
}
