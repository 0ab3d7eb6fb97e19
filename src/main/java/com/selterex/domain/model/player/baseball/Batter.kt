package com.selterex.domain.model.player.baseball

import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.player.Player
import com.selterex.domain.model.stats.Hand
import kotlinx.serialization.Serializable

/** The batter at the plate or on deck; battingSideNow is the side of the plate he stands on. */
@Serializable
data class Batter(
    override val id: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val jersey: String? = null,
    override val position: String? = null,
    val hand: Hand? = null,
    val battingSideNow: BatSide? = null,
) : Player

/** The pitcher on the mound, or a pitcher of record, with his game or season line. */
@Serializable
data class Pitcher(
    override val id: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val jersey: String? = null,
    override val position: String? = null,
    val hand: Hand? = null,
    val stats: Stats? = null,
) : Player {
    @Serializable
    data class Stats(
        val era: String? = null,
        val inningsPitched: String? = null,
        val strikeOuts: String? = null,
        val record: String? = null,
    )
}

/** "Right-handed", "Left-handed"... */
val Pitcher.handLong: String? get() = hand?.let { "${it.name}-handed" }
