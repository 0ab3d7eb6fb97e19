package app.tabs

import kotlinx.collections.immutable.ImmutableList

/** A row of tab labels and the selected one's index. */
data class TabSelection(val tabs: ImmutableList<String>, val selected: Int)
