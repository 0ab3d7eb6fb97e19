/*
 * Models baseball play-by-play: half-innings that hold their plays, and the at-bat in progress
 * with its pitcher, batter, on-deck batter and pitches so far. Every field has a null default, so
 * a payload missing any part still decodes.
 */
package com.selterex.domain.model.game.plays.baseball

import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import kotlinx.serialization.Serializable

/** One half-inning: [teamId] bats, in the bottom half when [bottom]. */
@Serializable
data class Inning(
    val number: Int? = null,
    val bottom: Boolean? = null,
    val teamId: Int? = null,
    val plays: List<BaseballPlay>? = null,
)

/**
 * BaseballPlay.isScore treats a play as scoring only when scoringPlayerIds is neither null nor
 * empty.
 */
@Serializable
data class BaseballPlay(
    val id: String? = null,
    val teamId: Int? = null,
    val playerId: String? = null,
    val event: String? = null,
    val description: String? = null,
    val outOnPlay: Int? = null,
    val outs: Int? = null,
    val scoringPlayerIds: List<String>? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
)

/** The at-bat in progress. */
@Serializable
data class BaseballPlaysStatus(
    val pitcher: Pitcher? = null,
    val batter: Batter? = null,
    val onDeck: Batter? = null,
    val pitches: List<Pitch>? = null,
)

/**
 * One pitch of the current at-bat: the ball and strike counts as sent, and what the pitch did.
 */
@Serializable
data class Pitch(
    val header: String? = null,
    val balls: Int? = null,
    val strikes: Int? = null,
    val result: PitchResult? = null,
)

enum class PitchResult { BALL, STRIKE, FOUL, IN_PLAY }

enum class BatSide { LEFT, RIGHT }
