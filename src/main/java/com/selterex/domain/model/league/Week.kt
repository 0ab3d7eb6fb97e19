package com.selterex.domain.model.league

import com.selterex.domain.model.game.GameType
import kotlinx.serialization.Serializable

/** A week of a league's season, e.g. week 3 of the regular season. */
@Serializable
data class Week(
    val number: Int,
    val gameType: GameType,
    val name: String,
) {
    val weekId: String get() = weekId(gameType, number)

    companion object {
        /** The phase key then the number, e.g. "reg3", as games carry it. */
        fun weekId(gameType: GameType?, number: Int): String = "${gameType?.key.orEmpty()}$number"
    }
}
