/*
 * Binds SettingsViewModel to the settings rows. The state is collected from uiStateFlow, and most
 * rows get a callback that either calls the view model, opens a sheet through onOpenSheet or
 * starts an activity. Two dialog flags are shared between the clearing rows and the Confirmation
 * dialogs. A clearing takes three steps: the row sets its flag, Confirmation sees it and shows the
 * dialog, and OK hides the dialog and runs the ActionDispatcher.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.selterex.app.navigation.Route
import com.sports.schedules.scores.baseball.mlb.R

/**
 * The settings screen: its top bar, the settings list, and the confirmations that clearing
 * notifications and clearing data ask for. The view model is told of each resume and pause.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(viewModel: SettingsViewModel, onClose: () -> Unit, onNavigateUp: () -> Unit, onOpenSheet: (Route.Sheet) -> Unit) {
    // Each new state recomposes the screen; the first frame uses the flow's current value.
    val state by viewModel.uiStateFlow.collectAsState()
    // This is keyed on the view model: onResume runs at every resume and onPause at every pause or
    // when the screen leaves composition, and a new view model restarts the pair.
    LifecycleResumeEffect(viewModel) {
        viewModel.onResume()
        onPauseOrDispose { viewModel.onPause() }
    }
    // Held with remember, so a dialog open when the screen is recreated or leaves composition
    // comes back closed.
    val clearNotifications = remember { mutableStateOf(false) }
    val clearCache = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_title)) },
                navigationIcon = { IconButton(onNavigateUp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        },
    ) { padding ->
        val content = SettingsLazyListContent(
            state,
            { mode -> viewModel.handler(0, "setAppearanceMode")(mode) },
            { onOpenSheet(Route.Sheet.ThemeSelector) },
            { on -> viewModel.handler(8, "setFlagThree")(on) },
            { on -> viewModel.handler(10, "setFlagTwo")(on) },
            { on -> viewModel.handler(7, "setFlagFour")(on) },
            { on -> viewModel.handler(1, "setFlagOne")(on) },
            { on -> viewModel.handler(3, "toggleSetting")(on) },
            { on -> viewModel.handler(2, "setBooleanSetting")(on) },
            { on -> viewModel.handler(6, "refreshState")(on) },
            { on -> viewModel.handler(9, "refreshQuiet")(on) },
            { key -> viewModel.handler(4, "setChannelSetting")(key) },
            { key -> viewModel.handler(5, "setRadioSetting")(key) },
            { onOpenSheet(Route.Sheet.TimeZoneSelector) },
            { ActionDispatcher(6, viewModel)() },
            clearNotifications,
            clearCache,
            { ActionDispatcher(0, viewModel)() },
            { ActionDispatcher(3, viewModel)() },
            { ActionDispatcher(5, viewModel)() },
            { context, app -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            { ActionDispatcher(1, viewModel)() },
            { ActionDispatcher(2, viewModel)() },
        )
        // The Scaffold's padding keeps the list below the top bar.
        LazyColumn(Modifier.padding(padding)) { content(this) }
    }
    // The dialogs sit outside the Scaffold; since they open in their own window, their placement
    // does not affect the layout.
    Confirmation(clearNotifications, R.string.pref_clear_notifications_confirm, ActionDispatcher(7, viewModel))
    Confirmation(clearCache, R.string.pref_clear_cache_confirm, ActionDispatcher(4, viewModel))
}

@Composable
private fun Confirmation(shown: MutableState<Boolean>, message: Int, onConfirm: () -> Any?) {
    // Nothing composes while the flag is false, so the dialog exists only while it is shown.
    if (!shown.value) return
    AlertDialog(
        onDismissRequest = { shown.value = false },
        text = { Text(stringResource(message)) },
        confirmButton = {
            TextButton({
                // The flag is cleared first and then the action runs; cancel, back and tapping
                // outside only clear the flag.
                shown.value = false
                onConfirm()
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton({ shown.value = false }) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The settings view model's [name] as ScreenEventHandler's [kind] runs it. */
private fun SettingsViewModel.handler(kind: Int, name: String) =
    ScreenEventHandler(1, this, SettingsViewModel::class.java, name, "$name(Ljava/lang/Object;)V", 0, kind)
