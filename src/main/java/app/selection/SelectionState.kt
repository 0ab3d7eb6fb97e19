package app.selection

import app.bririro.DivisionFilterMenu
import app.tabs.TabSelection
import kotlinx.collections.immutable.persistentListOf

/** What a screen shows in the main screen's top bar: its tabs, loading, and the division menu. */
data class SelectionState(
    val tabs: TabSelection = TabSelection(persistentListOf(), 0),
    val isLoading: Boolean = false,
    val showPlayerTab: Boolean = false,
    val filterMenu: DivisionFilterMenu? = null,
)
