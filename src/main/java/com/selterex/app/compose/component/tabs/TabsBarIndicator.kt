/*
 * Draws the tab row indicator, 6 dp high, under the tab of the pager's current page.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import X.compose

internal class TabsBarIndicator(
    private val pagerState: PagerState,
    private val indicatorColor: Long,
) : (List<TabPosition>, Composer, Int) -> Unit {
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, unused: Int) {
        // Only draw the indicator when the current page has a matching tab
        if (pagerState.currentPage < tabPositions.size) {
            // With 3 tabs and current page 3, the check above fails, so tabPositions is never
            // indexed past its end.
            composer.compose {
                // indicatorColor carries a packed Color value, which is rebuilt here from its
                // bits.
                TabRowDefaults.SecondaryIndicator(
                    with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) },
                    6.dp,
                    Color(indicatorColor.toULong()),
                )
            }
        }
    }
}
