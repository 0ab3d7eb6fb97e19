package com.selterex.domain.model.game

/** A game's state as the server reports it; a game under way stays SCHEDULED or DELAYED. */
enum class GameStatus { SCHEDULED, DELAYED, POSTPONED, SUSPENDED, COMPLETED, FINAL, CANCELED }

/** The season phase of a game; [key] starts the ids of that phase's weeks. */
enum class GameType(val key: String) {
    Preseason("pre"),
    Regular("reg"),
    Postseason("post"),
}
