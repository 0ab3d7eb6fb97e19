package T0

/** TextStyle's type under its minified name (N_2 the function builds one). */
typealias N_2 = androidx.compose.ui.text.TextStyle
