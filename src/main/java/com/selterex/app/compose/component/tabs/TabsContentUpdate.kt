/*
 * Keeps the arguments of one TabsContent call and makes that call again on each invoke.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TabsContentUpdate(
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val page: (Int, Composer, Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The composer's Int is unused; the stored changed is ORed with 1 before
        // updateChangedFlags.
        TabsContent(modifier, pagerState, page, composer, updateChangedFlags(changed or 1))
    }
}
