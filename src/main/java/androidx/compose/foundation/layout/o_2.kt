package androidx.compose.foundation.layout

/** Minified name of BoxScope (the top-bar icon container's content scope). */
typealias o_2 = BoxScope
