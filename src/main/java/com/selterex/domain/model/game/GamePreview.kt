package com.selterex.domain.model.game

import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import kotlinx.serialization.Serializable

/** What is known before the game: the lineups. */
@Serializable
data class GamePreview(val lineup: List<PlayerGameStatSection>? = null)

/** The betting lines of a game; the lines tab loads their values itself. */
@Serializable
class GameLines

@Serializable
data class PitcherDecisions(
    val winningPitcher: Pitcher? = null,
    val losingPitcher: Pitcher? = null,
    val savingPitcher: Pitcher? = null,
)

/** The forecast for the venue; [temperature] in degrees Fahrenheit. */
@Serializable
data class GameWeather(val temperature: Int? = null, val condition: String? = null)
