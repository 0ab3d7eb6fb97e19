/*
 * Holds the arguments of one SimpleTabLayout call and makes that same call again when the composer
 * invokes it.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class SimpleTabLayoutUpdate(
    private val tabs: List<PurchaseFailure>,
    private val pagerState: PagerState,
    private val ad: (Composer, Int) -> Unit,
    private val page: (Int, Composer, Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The Int from the composer is ignored; the stored changed is ORed with 1 before
        // updateChangedFlags.
        SimpleTabLayout(tabs, pagerState, ad, page, composer, updateChangedFlags(changed or 1))
    }
}
