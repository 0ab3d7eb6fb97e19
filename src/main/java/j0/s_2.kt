package j0

import androidx.compose.ui.Modifier

/** Modifier's then under a minified name. */
fun Modifier.d(other: Modifier): Modifier = then(other)
