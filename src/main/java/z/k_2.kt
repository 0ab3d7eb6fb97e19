package z

/** Compose's PressInteraction.Press under a minified name. */
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Press
