/*
 * Turns each cell of a linescore state into a centered header cell in a row, with bold text where
 * the cell asks for it.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.selterex.app.compose.component.table.TableHeaderCell

/**
 * Index 0 gets the fixed label width and each later cell gets weight 1. With eight cells, each of
 * the seven score cells takes a seventh of the width left over.
 */
private fun GameLinescoreHeaderContent(
    state: LinescoreState,
    labelWidth: Dp,
): @Composable RowScope.() -> Unit = {
    state.cells.forEachIndexed { index, cell ->
        TableHeaderCell(
            modifier = if (index == 0) Modifier.width(labelWidth) else Modifier.weight(1f),
            text = cell.text,
            alignment = TextAlign.Center,
            fontWeight = if (cell.bold) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
