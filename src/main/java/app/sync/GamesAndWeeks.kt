/*
 * Serializable games list and nullable weeks map; element serializers are resolved contextually at
 * runtime.
 */
package app.sync

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class GamesAndWeeks(
    val games: List<@Contextual Any>,
    val weeks: Map<@Contextual Any, @Contextual Any>?,
)
