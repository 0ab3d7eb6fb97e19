package ui

import X.compose
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.jvm.internal.FunctionBase
import app.selrotro.DraftPickScreen
import app.selrotro.DraftPickViewModel
import plays.PlaysListEntry
import topbar.TopBarState

/**
 * Kind 5: the draft pick destination (Route.Screen.DraftPick), which shows the back button in the
 * top bar through [captured] (the onTopBarStateChange callback). Kinds 12 to 15: a sticky header
 * of the plays list, [captured] being its entry.
 */
class HeaderContent(private val captured: Any?, private val kind: Int) :
    (Any?, Any?, Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit, FunctionBase<Unit> {
    /** What a cast to a function type checks: the destination takes four arguments, a header three. */
    override val arity: Int get() = if (kind == 5) 4 else 3

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.compose {
        val onTopBarStateChange = captured as (TopBarState) -> Unit
        LaunchedEffect(Unit) { onTopBarStateChange(TopBarState(showBackButton = true)) }
        val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        DraftPickScreen(viewModel<DraftPickViewModel>(owner, factory = Eb.o_2.z(owner, currentComposer)))
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surfaceVariant) {
            Text((captured as PlaysListEntry).text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
        }
    }
}
