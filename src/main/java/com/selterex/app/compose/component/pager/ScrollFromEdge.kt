/*
 * Passes pagerState.e.b.g() plus direction to v.g, e.g. 4 with direction -1 gives 3.
 */
package com.selterex.app.compose.component.pager

import androidx.compose.foundation.pager.v

private suspend fun scrollFromEdge(pagerState: v, direction: Int) {
    val targetPage = pagerState.e.b.g() + direction
    v.g(pagerState, targetPage)
}
