/*
 * Wraps a list of linescore cells and a label width in a composable lambda that draws them with
 * LinescoreRow.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private fun LinescoreRowUpdate(
    items: List<LinescoreCell>,
    labelWidth: Dp,
): @Composable () -> Unit = {
    LinescoreRow(
        items = items,
        labelWidth = labelWidth,
    )
}
