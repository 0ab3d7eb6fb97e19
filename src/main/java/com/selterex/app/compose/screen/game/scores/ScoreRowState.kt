package com.selterex.app.compose.screen.game.scores

/** One scoring-play row: the score after it (away first), what happened, the team and a football drive. */
data class ScoreRowState(
    val title: String,
    val subtitle: String,
    val teamName: String,
    val headshot: Int?,
    val homeScore: Int?,
    val awayScore: Int?,
    val footballDrive: String?,
)
