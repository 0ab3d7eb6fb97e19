/*
 * Turns a tab click into an animated pager scroll to that tab's page.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabsBarTabClick(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // animateScrollToPage suspends, so each click starts a coroutine in the given scope.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
