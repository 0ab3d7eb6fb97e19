package app.settings

import X.compose
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.serveralert.ServerAlertDialog
import app.serveralert.ServerAlertDialogViewModel
import plays.PlaysRow

// The pieces ScreenContentLambda's kinds name in its own package.

/** The theme list's view model (kind 0): the settings view model that builds the theme rows. */
typealias ThemeViewModel = SettingsViewModel2

/** A theme row's list key. */
val SettingsOptionTheme.id: String get() = key

/** A time zone row's list key; null for the automatic zone. */
val TimeZoneOption.id: String? get() = timeZoneId

/** The view model whose scope runs the settings' resume work (kind 4). */
val SettingsViewModel2.owner: ViewModel get() = this

/** The activity's new-intent listeners (kind 3). */
internal val ComponentActivity.C: NewIntentListeners get() = NewIntentListeners(this)

internal class NewIntentListeners(private val activity: ComponentActivity) {
    fun add(listener: Consumer<Intent>) = activity.addOnNewIntentListener(listener)
}

/** Undoes an effect (kind 7: takes the new-intent [listener] off [activity]). */
class DisposeHandler(private val kind: Int, private val activity: Any?, private val listener: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (activity as? ComponentActivity)?.removeOnNewIntentListener(listener as Consumer<Intent>)
    }
}

/** The captured slots as the type the destination takes (the slots are untyped; generics are not checked at run time). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.unchecked(): T = this as T

// The lazy lists take the composable lambdas ScreenContentLambda builds (f0.d_2) as item content.
internal fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType) { f0.invokeWith(content, this) }

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal fun LazyListScope.stickyHeader(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    stickyHeader(key, contentType) { f0.invokeWith(content, this) }

internal fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, itemContent: ComposableLambda) =
    items(count, key) { index -> f0.invokeWith(itemContent, this, index) }

val SettingsDividerContent: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
val TimeZoneDividerContent: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }

@Composable
private fun OptionRow(text: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) { Text(text) }
}

/** A list row: 0 a theme option, 1 a time zone option (both picked by the [third] callback), 8 a replay entry of the plays list. */
class ItemContent(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        when (kind) {
            0 -> OptionRow((second as SettingsOptionTheme).text, third as () -> Unit)
            1 -> OptionRow((second as TimeZoneOption).label, third as () -> Unit)
            else -> PlaysRow(first as plays.ReplayEntry) { (third as (Any?) -> Unit)(first) }
        }
    }
}

/** 8: the server alert dialog's content (the dialog closes by going back); 19 to 22: rows of the plays list. */
class ContentBlock(private val captured: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(entry: Any?, composer: Composer, changed: Int) = composer.compose {
        if (kind == 8) {
            val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            val viewModel = viewModel<ServerAlertDialogViewModel>(owner, factory = Eb.o_2.z(owner, currentComposer))
            val navController = captured as NavController
            ServerAlertDialog(viewModel) { navController.popBackStack() }
        } else {
            PlaysRow(captured as plays.PlaysListEntry, null)
        }
    }
}

/** A plate appearance row of the plays list (kind 25); a tap hands the entry to [onClick]. */
class PlateContent(private val kind: Int, private val entry: plays.PlateEntry, private val onClick: Function1<*, *>) :
    (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        PlaysRow(entry) { (onClick as (Any?) -> Unit)(entry) }
    }
}
