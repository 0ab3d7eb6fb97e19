package f0

/** ComposableLambda under a minified name. */
typealias d_2 = androidx.compose.runtime.internal.ComposableLambda
