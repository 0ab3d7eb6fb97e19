package T0

/** Compose's AnnotatedString under a minified name. */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
