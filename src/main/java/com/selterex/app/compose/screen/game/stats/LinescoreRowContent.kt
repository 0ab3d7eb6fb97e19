/*
 * Turns linescore cells into row content. The first cell is a start-aligned label at the fixed
 * label width. Later cells are centered and split the rest of the row evenly. Each cell is bold
 * where it says so.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.selterex.app.compose.component.table.TableCell

private fun LinescoreRowContent(
    items: List<LinescoreCell>,
    labelWidth: Dp,
): @Composable RowScope.() -> Unit = {
    items.forEachIndexed { index, item ->
        TableCell(
            modifier = if (index == 0) {
                Modifier.width(labelWidth)
            } else {
                Modifier.weight(1f)
            },
            text = item.text,
            alignment = if (index == 0) TextAlign.Start else TextAlign.Center,
            fontWeight = if (item.bold) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
