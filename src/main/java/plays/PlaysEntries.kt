/*
 * Defines the plays list's row types and the state that holds them. Each row carries a list key
 * and a text. One composable draws any row as padded, full-width text, tappable only when given a
 * click handler.
 */
package plays

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The plays list's state and rows (ScreenContentLambda kind 8): each row has a list key and a text.

sealed interface PlaysListEntry {
    /**
     * The row's list key; lazy-list keys must not repeat, so each id should differ within one
     * ScoreState.
     */
    val id: String
    val text: String
}

/**
 * The rows in display order.
 */
data class ScoreState(val items: List<PlaysListEntry>)

data class HeaderEntry(override val id: String, override val text: String) : PlaysListEntry
data class SubHeaderEntry(override val id: String, override val text: String) : PlaysListEntry
data class FooterEntry(override val id: String, override val text: String) : PlaysListEntry
/**
 * A divider defaults to empty text, so PlaysRow draws it as a blank padded row.
 */
data class DividerEntry(override val id: String, override val text: String = "") : PlaysListEntry
data class PlayEntry(override val id: String, override val text: String) : PlaysListEntry
data class PlateEntry(override val id: String, override val text: String) : PlaysListEntry
data class PitchEntry(override val id: String, override val text: String) : PlaysListEntry
data class ReplayEntry(override val id: String, override val text: String) : PlaysListEntry
data class BannerEntry(override val id: String, override val text: String) : PlaysListEntry
data class TrailingEntry(override val id: String, override val text: String) : PlaysListEntry

/** The unkeyed spacer item after each row. */
val EmptyItemContent: @Composable LazyItemScope.() -> Unit = {}

/** One row of the plays list; with [onClick] it is tappable. */
@Composable
fun PlaysRow(entry: PlaysListEntry, onClick: (() -> Unit)?) {
    // Without onClick, the modifier carries no click handling, so the row does not react to taps.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Text(entry.text, modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
}
