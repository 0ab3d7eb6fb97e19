package players

import X.compose
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The players list (ScreenContentLambda kind 5).

data class ProfileEntry(val id: String, val name: String)

class ProfileHolder(val items: List<ProfileEntry>)

/** Row [index] of [holder]: a tap hands its player to [onClick]; [onSecondary] is the row's second action, which this row does not offer. */
class PlayerListContent(
    private val holder: ProfileHolder,
    private val onClick: Function1<*, *>,
    private val onSecondary: Function1<*, *>,
) : (Any?, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = composer.compose {
        val entry = holder.items[index]
        Text(
            entry.name,
            Modifier.fillMaxWidth().clickable { (onClick as (Any?) -> Unit)(entry) }.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

val PlayerDividerContent: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
