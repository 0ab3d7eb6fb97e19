package app.ui.table

import androidx.annotation.StringRes

/** A table page's rows, in order: headers, text rows and messages. */
data class TableModel(private val items: List<Any>) {
    fun rows(): List<Any> = items
}

/** The column titles of a table. */
data class HeaderRow(val columns: List<String>)

/** A row of three texts: start, centre and end; [gameId] the game it opens, if any. */
data class TextRow(val firstColumn: String, val secondColumn: String, val thirdColumn: String, val gameId: Int? = null)

/** A message in place of rows (a string resource). */
data class InfoRow(@StringRes val text: Int)
