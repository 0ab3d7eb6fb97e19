package B

/** BoxScope under a minified name. */
typealias v_2 = androidx.compose.foundation.layout.BoxScope
