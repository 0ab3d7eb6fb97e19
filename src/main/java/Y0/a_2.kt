package Y0

/** Compose's CommitTextCommand under a minified name. */
typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
