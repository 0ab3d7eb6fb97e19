/*
 * Loads one server-supplied alert dialog when the view model is created and exposes it through
 * dialogFlow, which stays null until an alert is shown. The alert is fetched on the repository's
 * dispatcher, and the checker decides whether it appears. Showing it publishes the state first,
 * then records the alert id and logs its event.
 */
package app.serveralert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.home.AlertInfoChecker
import app.home.ConfigRepository
import app.logging.Tracker
import com.selterex.domain.model.schedule.AlertInfoDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ServerAlertDialogViewModel(
    private val serverAlertProvider: AlertInfoChecker,
    private val configuration: ConfigRepository,
    private val track: Tracker,
) : ViewModel() {

    private var currentDialog: AlertInfoDialog? = null

    private val dialogState = MutableStateFlow<ServerAlertDialogState?>(null)
    val dialogFlow = dialogState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null alert ends the coroutine before the checker is asked, so no state, key or
            // analytics event is produced.
            val alert = withContext(configuration.dispatcher) {
                configuration.loadAlertDialog()
            } ?: return@launch

            val shouldDisplay = serverAlertProvider.shouldShowDialog()
            if (shouldDisplay) {
                showAlertDialog(alert)
            }
        }
    }

    // region Private

    private suspend fun showAlertDialog(dialog: AlertInfoDialog) {
        currentDialog = dialog

        val title = dialog.title.orEmpty()
        val message = dialog.msg.orEmpty()
        // A missing cancel flag means the cancel button is shown; missing texts become empty
        // strings, while a null button URL stays null.
        val showCancelButton = dialog.cancelButton ?: true
        val button = dialog.button.orEmpty()
        val url = dialog.buttonUrl

        dialogState.value = ServerAlertDialogState(title, message, showCancelButton, button, url)

        // The id is stored only when present, after the state is published; the event is logged
        // either way, with a null name sent as an empty string.
        val id = dialog.id
        if (id != null) {
            configuration.addKey(id)
        }

        val eventName = dialog.event
        track.log(AnalyticsEvent(eventName.orEmpty()))
    }

    // endregion

}
