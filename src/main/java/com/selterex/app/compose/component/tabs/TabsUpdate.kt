/*
 * Captures the arguments of one Tabs call, including the click callback, and makes that call again
 * when the composer invokes it.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class TabsUpdate(
    private val tabs: List<PurchaseFailure>,
    private val fontSize: Long,
    private val pagerState: PagerState,
    private val rippleColor: Long,
    private val onClick: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The flags come from the stored changed ORed with 1, not from the composer's argument.
        Tabs(tabs, fontSize, pagerState, rippleColor, onClick, composer, updateChangedFlags(changed or 1))
    }
}
