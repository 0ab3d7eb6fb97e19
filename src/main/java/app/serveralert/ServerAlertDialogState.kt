/*
 * Immutable snapshot of a server alert dialog's texts, cancel-button flag and optional link.
 */
package app.serveralert

internal data class ServerAlertDialogState(
    val title: String,
    val message: String,
    val showCancelButton: Boolean,
    val button: String,
    val url: String?,
)
