package com.selterex.domain.response

import com.selterex.domain.model.game.Game
import kotlinx.serialization.Serializable

/** A game with all its details (plays, box score, lineups...). */
@Serializable
data class GameDetailsResponse(val game: Game)
