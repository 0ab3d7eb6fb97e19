package com.selterex.app.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler

/** Opens links (the ticket page) through the composition's UriHandler. */
object UriOpener {
    val current: Opener
        @Composable get() = Opener(LocalUriHandler.current)

    class Opener(private val handler: UriHandler) {
        fun open(uri: String) = handler.openUri(uri)
    }
}
