package app.selection

import app.bririro.DivisionFilterMenu
import app.tabs.TabSelection
import kotlinx.collections.immutable.persistentListOf

/** What a screen shows in the main screen's top bar: its tabs, loading, and the division menu. */
open class SelectionState(
    val tabs: TabSelection = TabSelection(persistentListOf(), 0),
    val isLoading: Boolean = false,
    val showPlayerTab: Boolean = false,
    val filterMenu: DivisionFilterMenu? = null,
) {
    fun copy(
        tabs: TabSelection = this.tabs,
        isLoading: Boolean = this.isLoading,
        showPlayerTab: Boolean = this.showPlayerTab,
        filterMenu: DivisionFilterMenu? = this.filterMenu,
    ) = SelectionState(tabs, isLoading, showPlayerTab, filterMenu)

    /** The state of a screen that draws its own top bar: no tabs, no menu. */
    companion object : SelectionState()
}
