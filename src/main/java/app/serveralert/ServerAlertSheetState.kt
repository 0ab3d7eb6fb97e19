/*
 * Immutable snapshot of a server alert sheet: Markdown-rendered title and message, button texts
 * and optional URLs.
 */
package app.serveralert

import androidx.compose.ui.text.AnnotatedString

internal data class ServerAlertSheetState(
    val title: AnnotatedString,
    val message: AnnotatedString,
    val callToActionText: String,
    val dismissText: String,
    val iconUrl: String?,
    val url: String?,
)
