package app.transition

/** A destination's receiver, Compose animation's AnimatedContentScope. */
typealias DestinationScope = androidx.compose.animation.AnimatedContentScope
