package app.standings

import M7.TableScrollState

import androidx.annotation.StringRes
import com.selterex.domain.response.LegendKey

/**
 * emptyState holds a string resource id, or null when none is set; legendKey is the shown tab's legend.
 */
data class TeamStandingsState(
    val scrollableTableState: TableScrollState,
    @StringRes val emptyState: Int? = null,
    val legendKey: LegendKey? = null,
)
