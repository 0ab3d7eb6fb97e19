/*
 * Immutable lineup screen snapshot: team toggle, table, team id, empty-message resource.
 */
package lineup

import buttonbar.ButtonBarState
import table.TableScrollState

data class LineupState(
    val buttonBarState: ButtonBarState,
    val scrollableTableState: TableScrollState,
    val teamId: Int?,
    val emptyState: Int?,
)
