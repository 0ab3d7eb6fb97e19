package com.selterex.domain.model.game

import com.selterex.domain.model.game.plays.Play
import com.selterex.domain.model.game.plays.baseball.BaseballPlaysStatus
import com.selterex.domain.model.game.plays.baseball.Inning
import com.selterex.domain.model.game.plays.football.Drive
import com.selterex.domain.model.game.plays.football.FootballScore
import kotlinx.serialization.Serializable

/** A game's plays, by sport: drives (football), innings (baseball) or plays; and the scoring plays. */
@Serializable
data class Plays(
    val drives: List<Drive>? = null,
    val innings: List<Inning>? = null,
    val baseballPlaysStatus: BaseballPlaysStatus? = null,
    val plays: List<Play>? = null,
    val footballScores: List<FootballScore>? = null,
    val baseballScores: List<Inning>? = null,
    val scores: List<Play>? = null,
)
