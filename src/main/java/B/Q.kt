package B

/** IntrinsicSize under a minified name. */
typealias Q = androidx.compose.foundation.layout.IntrinsicSize
