package panel

import gamescreen.GameScreenState

/** The game screen's panel of another version. */
object PanelState {
    @JvmStatic
    fun isExpanded(state: GameScreenState): Boolean = state.expanded
}
