package buttonbar

import kotlinx.collections.immutable.ImmutableList

/** A bar of toggle buttons: their labels, the selected one, whether it is disabled, and its legend. */
data class ButtonBarState(val labels: ImmutableList<String>, val selectedIndex: Int, val disabled: Boolean, val legend: Any?)
