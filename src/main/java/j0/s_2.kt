package j0

import androidx.compose.ui.Modifier

/** Compose's Modifier under a minified name; d is then. */
typealias s_2 = Modifier

fun Modifier.d(other: Modifier): Modifier = then(other)
