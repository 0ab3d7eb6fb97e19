/*
 * Models football play-by-play: drives grouped by the team in possession, each holding its plays,
 * and the scoring plays listed apart as FootballScore entries typed by FootballScoreType. Every
 * field but numPlays is nullable, so partial payloads still decode.
 */
package com.selterex.domain.model.game.plays.football

import com.selterex.domain.model.game.field.FootballFieldInfo
import kotlinx.serialization.Serializable

/**
 * numPlays defaults to 0 rather than null, so a missing count reads as no plays.
 */
@Serializable
data class Drive(
    val possessionTeamId: Int? = null,
    val plays: List<FootballPlay>? = null,
    val numPlays: Int = 0,
    val yardsGained: Int? = null,
    val time: String? = null,
    val result: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val fieldInfo: FootballFieldInfo? = null,
) {
    /**
     * Whole-text, case-insensitive match: "punt" or "PUNT" gives true, "Punt Blocked" gives false,
     * and a null result gives false.
     */
    val resultIsPunt: Boolean get() = result.equals("Punt", ignoreCase = true)
}

@Serializable
data class FootballPlay(
    val quarter: Int? = null,
    val time: String? = null,
    val description: String? = null,
    val summary: String? = null,
    val down: Int? = null,
    val yardsToGo: Int? = null,
    val yardLine: String? = null,
    val scoringPlay: Boolean? = null,
    val isEvent: Boolean? = null,
)

/** A scoring play as listed on the scores tab. */
@Serializable
data class FootballScore(
    val quarter: Int? = null,
    val time: String? = null,
    val teamId: Int? = null,
    val scoreType: FootballScoreType? = null,
    val description: String? = null,
    val driveSummary: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
)

enum class FootballScoreType { Touchdown, FieldGoal, Safety, ExtraPoint, TwoPointConversion, Unknown }
