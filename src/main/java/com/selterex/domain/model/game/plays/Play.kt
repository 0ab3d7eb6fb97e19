package com.selterex.domain.model.game.plays

import com.selterex.domain.model.game.plays.baseball.BaseballPlay
import kotlinx.serialization.Serializable

/** A play of a period-based game (hockey and others); hockey goals come as plays too. */
@Serializable
data class Play(
    val period: Int? = null,
    val time: String? = null,
    val teamId: Int? = null,
    val event: String? = null,
    val description: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val scoringPlay: Boolean? = null,
    val penalty: Boolean? = null,
)

val Play.isScore: Boolean get() = scoringPlay == true

val Play.isPenalty: Boolean get() = penalty == true

/** A baseball play scores when runners crossed the plate on it. */
val BaseballPlay.isScore: Boolean get() = !scoringPlayerIds.isNullOrEmpty()
