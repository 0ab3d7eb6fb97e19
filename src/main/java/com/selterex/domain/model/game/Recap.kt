/*
 * Models a finished game's written recap: a headline, summary and recap paragraphs, key player
 * performances and bet outcomes grouped under titled sections. Every field has a null default, so
 * a payload missing any part still decodes.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.lines.LineType
import kotlinx.serialization.Serializable

@Serializable
data class Recap(
    val headline: String? = null,
    val summary: List<String>? = null,
    val recap: List<String>? = null,
    val keyPerformances: List<KeyPerformance>? = null,
    val betSections: List<RecapBetSection>? = null,
    val next: String? = null,
)

/**
 * One player's impact on the game; teamId tells which side he played for.
 */
@Serializable
data class KeyPerformance(
    val teamId: Int? = null,
    val playerId: String? = null,
    val playerName: String? = null,
    val playerPosition: String? = null,
    val playerJersey: String? = null,
    val impact: String? = null,
)

/** Headshots are looked up by player id. */
val KeyPerformance.headshotId: String? get() = playerId

@Serializable
data class RecapBetSection(val title: String? = null, val bets: List<RecapBet>? = null)

/**
 * The bet's outcome is kept as free text in bet and notes.
 */
@Serializable
data class RecapBet(
    val teamId: Int? = null,
    val lineType: LineType? = null,
    val bet: String? = null,
    val notes: String? = null,
)
