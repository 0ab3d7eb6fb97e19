package app.sync

import kotlinx.serialization.Serializable

/**
 * A null weeks map stays distinct from an empty one.
 */
@Serializable
data class GamesAndWeeks(
    val games: List<Any>,
    val weeks: Map<Any, Any>?,
)
