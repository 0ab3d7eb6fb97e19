package D

/** LazyItemScope under a minified name. */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
