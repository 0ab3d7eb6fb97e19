package app.gamescores

import kotlinx.collections.immutable.ImmutableList

/** A row of the scoring-plays page; [key] keeps a row's identity across updates. */
internal sealed interface ScoreListItem {
    val key: String
}

/** A period's header: its name and both teams. */
internal data class PeriodHeader(
    override val key: String,
    val name: String,
    val homeTeamAbbrev: String,
    val awayTeamAbbrev: String,
    val homeTeamLogoRes: Int?,
    val awayTeamLogoRes: Int?,
    val homeTeamFullName: String,
    val awayTeamFullName: String,
) : ScoreListItem

/** A scoring play of a period-based game, with the score after it. */
internal data class PlayScore(
    override val key: String,
    val summary: String,
    val description: String,
    val teamShortName: String,
    val teamLogoRes: Int?,
    val teamFullName: String,
    val homeScore: Int?,
    val awayScore: Int?,
    val homeTeamScored: Boolean,
    val driveSummary: String?,
) : ScoreListItem

/** A half-inning's header: "Top 3rd" and the team at bat. */
internal data class InningHeader(
    override val key: String,
    val label: String,
    val teamAbbrev: String,
    val teamLogoRes: Int?,
    val teamFullName: String,
) : ScoreListItem

/** The scoring plays, or the message (a string resource) shown while there are none. */
internal data class ScoreUiState(
    val items: ImmutableList<ScoreListItem>,
    val emptyMessageRes: Int?,
    val forceDarkTeamIcons: Boolean,
)
