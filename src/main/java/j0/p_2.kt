package j0

import androidx.compose.ui.Modifier

/** Modifier's companion under a minified name: b is the empty Modifier. */
object p_2 {
    @JvmField
    val b: Modifier = Modifier
}
