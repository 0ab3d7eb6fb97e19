/*
 * Stores the arguments of one TabsBar call and repeats that call when the composer invokes it.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

internal class TabsBarUpdate(
    private val tabs: List<PurchaseFailure>,
    private val pagerState: PagerState,
    private val height: Float,
    private val fontSize: Long,
    private val scrollable: Boolean,
    private val background: Color?,
    private val tabIndicatorColor: Color?,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The composer's Int is ignored; changed is ORed with 1 and run through
        // updateChangedFlags, while defaultFlags and the nullable colors are passed as stored.
        TabsBar(
            tabs,
            pagerState,
            height,
            fontSize,
            scrollable,
            background,
            tabIndicatorColor,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
