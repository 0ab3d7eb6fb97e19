package app.standings

import M7.TableScrollState

import androidx.annotation.StringRes

/**
 * emptyState holds a string resource id, or null when none is set.
 */
data class TeamStandingsState(
    val scrollableTableState: TableScrollState,
    @StringRes val emptyState: Int? = null
)
