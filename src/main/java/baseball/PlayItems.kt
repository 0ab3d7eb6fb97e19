package baseball

import app.home.SettingsViewModel
import app.innings.halfLabel
import app.innings.halfLabelOrdinal
import app.innings.hasPlayDetails
import bradevan.PlayEntry
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.plays.baseball.Inning
import com.selterex.domain.model.game.team
import core.TeamResources

/** A half-inning's header: "Top 3rd" and the team at bat. */
data class InningEntry(val key: String, val label: String, val teamName: String)

/**
 * A play of a half-inning, with the outs after it and, when it brought runs in, the score;
 * [playDetailsId] when the play has its pitches on the play-details chart.
 */
data class BaseballPlayEntry(
    override val key: String,
    val event: String,
    val description: String,
    val outs: Int?,
    val isScore: Boolean,
    val awayScore: Int?,
    val homeScore: Int?,
    val playDetailsId: String? = null,
) : PlayEntry

/** The half-inning's header then its plays; a half-inning without plays adds nothing. */
@Suppress("UNUSED_PARAMETER")
fun Inning.toPlayItems(game: Game, index: Int, appConfig: SettingsViewModel, teamResources: TeamResources): List<Any> {
    val plays = plays
    if (plays.isNullOrEmpty()) return emptyList()
    val header = InningEntry("inning-$index-$halfLabel", halfLabelOrdinal, game.team(teamId)?.primaryName.orEmpty())
    return listOf(header) + plays.mapIndexed { playIndex, play ->
        val isScore = !play.scoringPlayerIds.isNullOrEmpty()
        BaseballPlayEntry(
            "play-$index-$playIndex",
            play.event.orEmpty(),
            play.description.orEmpty(),
            play.outs,
            isScore,
            play.awayScore.takeIf { isScore },
            play.homeScore.takeIf { isScore },
            play.id.takeIf { play.hasPlayDetails() },
        )
    }
}
