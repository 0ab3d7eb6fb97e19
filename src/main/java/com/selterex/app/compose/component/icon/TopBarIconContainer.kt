/*
 * Wraps top-bar content in a fixed 48dp square with the content centred, so smaller icons line up
 * at one size and larger content is held to 48dp.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A top-bar icon's 48dp touch box, its content centred. */
@Composable
fun TopBarIconContainer(content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.size(48.dp), contentAlignment = Alignment.Center, content = content)
}
