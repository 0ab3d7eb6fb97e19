package app.serveralert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The server's alert as the dialog destination's content: title, message, its button (which opens
 * the alert's link, if any) and a cancel button unless the alert hides it. Nothing shows until the
 * view model has an alert to show.
 */
@Composable
internal fun ServerAlertDialog(viewModel: ServerAlertDialogViewModel, onDismiss: () -> Unit) {
    val state by viewModel.dialogFlow.collectAsState()
    val alert = state ?: return
    val uriHandler = LocalUriHandler.current
    Surface(shape = AlertDialogDefaults.shape, color = AlertDialogDefaults.containerColor) {
        Column(Modifier.padding(24.dp)) {
            Text(alert.title, style = MaterialTheme.typography.headlineSmall)
            Text(alert.message, Modifier.padding(top = 16.dp))
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                if (alert.showCancelButton) {
                    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                }
                TextButton(onClick = {
                    alert.url?.let(uriHandler::openUri)
                    onDismiss()
                }) { Text(alert.button) }
            }
        }
    }
}
