package t

/** Compose animation's AnimatedContentScope under its minified name (a destination's receiver). */
typealias h_2 = androidx.compose.animation.AnimatedContentScope
