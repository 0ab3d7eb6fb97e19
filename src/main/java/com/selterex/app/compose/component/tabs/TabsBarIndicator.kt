package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer

internal class TabsBarIndicator(
    private val pagerState: PagerState,
    private val indicatorColor: Long,
) : (List<TabPosition>, Composer, Int) -> Unit {
    /**
     * Without the size check, a pager with more pages than tabs would make
     * tabPositions[currentPage] throw IndexOutOfBoundsException.
     */
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, unused: Int) {
        // Only draw the indicator when the current page has a matching tab
        if (pagerState.currentPage < tabPositions.size) {
            TabRowDefaults.a(
                TabRowDefaults.d(tabPositions[pagerState.currentPage]),
                6f,
                indicatorColor,
                composer,
                48,
                0,
            )
        }
    }
}
