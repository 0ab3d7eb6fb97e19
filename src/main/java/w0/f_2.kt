package w0

/** ImageVector under a minified name. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
