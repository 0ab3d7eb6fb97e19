package X

/** Compose's State under a minified name. */
typealias T0_2 = androidx.compose.runtime.State<*>
