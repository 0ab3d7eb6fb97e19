package v

/** Compose's ScrollState under a minified name. */
typealias w0_2 = androidx.compose.foundation.ScrollState
