package app.serveralertsheet

import X.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.serveralert.ServerAlertSheetViewModel

/** The server's alert sheet, called by the nav graph's sheet content with its composer. */
object ServerAlertSheetUi {
    internal fun show(viewModel: ServerAlertSheetViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ServerAlertSheet(viewModel, onDismiss) }
}

/**
 * The sheet's Markdown title and message, its call to action (which opens the alert's link, if
 * any) and its dismiss text. Nothing shows until the view model has a sheet to show.
 */
@Composable
internal fun ServerAlertSheet(viewModel: ServerAlertSheetViewModel, onDismiss: () -> Unit) {
    val state by viewModel.sheetFlow.collectAsState()
    val alert = state ?: return
    val uriHandler = LocalUriHandler.current
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(alert.title, style = MaterialTheme.typography.titleLarge)
        Text(alert.message, Modifier.padding(vertical = 16.dp))
        if (alert.callToActionText.isNotEmpty()) {
            Button(onClick = {
                alert.url?.let(uriHandler::openUri)
                onDismiss()
            }, modifier = Modifier.fillMaxWidth()) { Text(alert.callToActionText) }
        }
        if (alert.dismissText.isNotEmpty()) {
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(alert.dismissText) }
        }
    }
}
