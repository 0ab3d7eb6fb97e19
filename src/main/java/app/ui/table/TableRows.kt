package app.ui.table

import B.j0_2
import X.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** BoxScope's align as the table's row lambdas call it. */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** The table's header row: its column titles side by side (TableHeaderLambda). */
object HeaderRows {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun HeaderRowItem(headers: HeaderRow, composer: Composer, changed: Int) = composer.compose {
        Row(Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 4.dp)) { TableHeaderLambda(headers, 1).invoke(j0_2, currentComposer, 0) }
    }
}

/** The table's text row: its three texts at start, centre and end (TableRowBoxLambda). */
@Suppress("UNUSED_PARAMETER")
fun SettingsState.TextRowItem(row: TextRow, composer: Composer, changed: Int) = composer.compose {
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { TableRowBoxLambda(row, 1).invoke(this, currentComposer, 0) }
}
