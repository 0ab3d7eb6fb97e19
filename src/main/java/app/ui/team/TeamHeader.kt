package app.ui.team

import app.ui.topbar.UiState
import com.selterex.app.navigation.TeamTab
import kotlinx.collections.immutable.ImmutableList

/** The team screen's state: its top bar, the tabs it offers, the tab it opened on and the team's colour. */
data class HeaderState(
    val header: UiState,
    val tabs: ImmutableList<TeamTab>,
    val selectedTab: TeamTab,
    val color: Long,
)

/** One tab of the team screen with its label. */
data class TabItem(val label: String, val tab: TeamTab)

/** How the roster tab is labelled. */
enum class RosterTabMode { Roster, DepthChart }
