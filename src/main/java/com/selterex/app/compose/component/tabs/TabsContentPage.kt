/*
 * Adapts a pager page callback to the three-argument page lambda, dropping the PagerScope.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

internal class TabsContentPage(
    private val page: (Int, Composer, Int) -> Unit,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pagerScope: PagerScope, index: Int, composer: Composer, changed: Int) {
        // Moves changed bits 4–6 down to bits 1–3; for example, changed 48 gives 6.
        page(index, composer, 14 and (changed shr 3))
    }
}
