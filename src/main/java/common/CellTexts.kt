/*
 * Draws a table's header cell as bold, centred text in the labelLarge style.
 */
package common

import X.compose
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** A table's header cell: its title, bold and centred in [modifier]'s room. */
object CellTexts {
    /**
     * The text is always centred, whatever textAlign holds. textAlign, color, changed and defaults
     * are not read, and the composer is handed on to compose.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun HeaderCell(modifier: Modifier, text: String, textAlign: Int, color: Any?, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        Text(text, modifier, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}
