package q0

/** Compose's Brush under a minified name. */
typealias x_2 = androidx.compose.ui.graphics.Brush
