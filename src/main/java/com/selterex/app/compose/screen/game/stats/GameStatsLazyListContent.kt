/*
 * Expands the stats state's items, in order, into lazy list entries. A header item becomes a
 * spacer plus a sticky header, a row item becomes the row plus a separator, and a linescore item
 * becomes the linescore.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.table.TableDivider
import com.selterex.app.compose.component.table.TableHeader
import com.selterex.app.compose.component.table.TableRow

private fun GameStatsLazyListContent(
    state: GameStatsState,
): LazyListScope.() -> Unit = {
    state.items.forEachIndexed { index, item ->
        when (item) {
            is HeaderItem -> {
                // This is a plain, unkeyed item ahead of the header, so the gap scrolls with the
                // list and only the header sticks.
                item(content = gameStatsTabSpacer)
                stickyHeader(key = item.key) {
                    TableHeader(
                        title = item.title,
                        labelWidth = item.labelWidth,
                        cells = item.cells,
                    )
                }
            }
            is RowItem -> {
                item(key = item.key) {
                    TableRow(
                        label = item.label,
                        labelWidth = item.labelWidth,
                        cells = item.cells,
                        isPlayer = false,
                        highlighted = item.highlighted,
                    )
                }
                // The separator looks one item ahead. At the end of the list or before a header it
                // is a 6 dp gap, and otherwise a divider. For rows A and B followed by a header, A
                // gets a divider and B gets the gap.
                item {
                    val next = state.items.getOrNull(index + 1)
                    if (next == null || next is HeaderItem) {
                        Spacer(Modifier.height(6.dp))
                    } else {
                        TableDivider()
                    }
                }
            }
            is LinescoreState -> {
                item(key = "linescore") {
                    GameLinescore(item)
                }
            }
        }
    }
}
