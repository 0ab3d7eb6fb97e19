/*
 * Renders the tab row content by calling Tabs with the captured arguments, or skips its group when
 * the flag check allows.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

internal class TabsBarContent(
    private val tabs: List<PurchaseFailure>,
    private val fontSize: Long,
    private val pagerState: PagerState,
    private val rippleColor: Long,
    private val onTabClick: (Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tabs receives 0 as its changed flags here, whatever flags arrived.
            Tabs(tabs, fontSize, pagerState, rippleColor, onTabClick, composer, 0)
        }
    }
}
