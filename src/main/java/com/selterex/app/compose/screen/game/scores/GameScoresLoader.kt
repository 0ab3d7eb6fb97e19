/*
 * Turns a Game into the rows of the scores list and publishes them to uiState as one
 * GameScoresUiState. The league picks how rows are built. Football and hockey walk a flat list of
 * scores and insert a period header each time the period number changes. Baseball expands each
 * inning that has plays into a header followed by one row per play. Other leagues build nothing.
 * An empty result is replaced by the rows already held in fallback's state, and only a list that
 * is still empty gets an empty-state message. Rows are typed Any, so header and play row types
 * share one list.
 */
package com.selterex.app.compose.screen.game.scores

import com.selterex.app.compose.screen.team.inningKey
import com.selterex.app.compose.screen.team.inningTitle
import com.selterex.app.ext.model.periodLabel
import com.selterex.app.ext.model.teamAbbreviation
import com.selterex.app.ext.model.teamLogoRes
import com.selterex.app.model.teamDisplay
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.team
import com.selterex.domain.model.game.plays.football.FootballScoreType
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.parseHeadshotUrl
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the game scores state from [game].
 *
 * Builds the row list for football (period headers + scoring plays), baseball
 * (innings + plays), or hockey (period headers + goals), falls back to the rows held by
 * `fallback` when there are none, determines the empty-state message and "Load More"
 * visibility. Updates [uiState].
 */
fun GameScoresViewModel.loadGame(game: Game) {
    // The branches are checked in order (football, baseball, hockey), and the first matching
    // predicate decides which row builder runs.
    val allRows = when {
        League.isFootball(game.leagueId) -> {
            val scores = game.plays?.footballScores
            val out = mutableListOf<Any>()
            // lastQuarter starts at 0, so the first play with a non-zero quarter gets a header. A
            // play with a null quarter leaves lastQuarter unchanged. Quarters 1, 1, 2, null, 2
            // produce headers only before plays 0 and 2.
            var lastQuarter = 0
            scores?.forEachIndexed { index, score ->
                val quarter = score.quarter
                // A header is emitted when the quarter differs from the previous non-null one, not
                // when it is first seen. Grouping therefore depends on the order of
                // footballScores.
                if (quarter != null && quarter != lastQuarter) {
                    lastQuarter = quarter
                    out += PeriodHeaderRow(
                        key = "period-$quarter",
                        label = quarter.periodLabel(game.leagueId, game.isPostSeason),
                        homeLogo = game.homeTeam?.teamLogoRes(teamResources),
                        awayLogo = game.awayTeam?.teamLogoRes(teamResources),
                        awayAbbr = game.awayTeam?.teamAbbreviation().orEmpty(),
                        homeAbbr = game.homeTeam?.teamAbbreviation().orEmpty(),
                        homeDisplay = game.homeTeam
                            ?.teamDisplay(true, true)
                            ?.text(false)
                            .orEmpty(),
                        awayDisplay = game.awayTeam
                            ?.teamDisplay(true, true)
                            ?.text(false)
                            .orEmpty(),
                    )
                }
                // game.team looks up the scoring team by id. When it returns null, the
                // abbreviation and name become empty strings and the logo becomes null.
                val team = game.team(score.teamId)
                // The key uses the index in footballScores, not the row's position in out, so
                // inserted headers do not shift it. A null scoreType gives the literal title
                // "Score" rather than the R.string.score text used for Unknown.
                out += ScoreRowState(
                    key = "play-$index",
                    title = score.scoreType?.let { scoreType ->
                        resourceProvider.getString(
                            when (scoreType) {
                                // This when has no else and is used as an expression, so every
                                // FootballScoreType value must have a branch. Adding an enum value
                                // means adding a string here.
                                FootballScoreType.Touchdown -> R.string.touchdown
                                FootballScoreType.FieldGoal -> R.string.field_goal
                                FootballScoreType.Safety -> R.string.safety
                                FootballScoreType.ExtraPoint -> R.string.extra_point
                                FootballScoreType.TwoPointConversion -> R.string.two_point_conversion
                                FootballScoreType.Unknown -> R.string.score
                            }
                        )
                    } ?: "Score",
                    subtitle = if (score.time.isNullOrBlank()) {
                        // A blank time leaves only the description. Time "4:12" with description
                        // "Field goal" gives "4:12: Field goal".
                        score.description.orEmpty()
                    } else {
                        "${score.time}: ${score.description.orEmpty()}"
                    },
                    teamAbbr = team?.teamAbbreviation().orEmpty(),
                    headshot = team?.teamLogoRes(teamResources),
                    teamName = team?.teamDisplay(true, true)?.text(false).orEmpty(),
                    homeScore = score.homeScore,
                    awayScore = score.awayScore,
                    isHome = score.teamId == game.homeId,
                    footballDrive = score.driveSummary,
                )
            }
            out
        }
        // Baseball plays are nested per inning, and flatMap joins each inning's header and play
        // rows into one list.
        League.isBaseball(game.leagueId) -> {
            val scores = game.plays?.baseballScores
                ?.toList()
                ?.flatMap { inning ->
                    val showScore = gameScoreUseCase.shouldShowScores()
                    val plays = inning.plays
                    // An inning with null or empty plays adds nothing, not even its header.
                    if (plays.isNullOrEmpty()) {
                        emptyList<Any>()
                    } else {
                        // The inning's team is used for the header and for every headshot lookup
                        // of that inning's plays.
                        val team = game.team(inning.teamId)
                        buildList<Any> {
                            add(
                                InningHeaderRow(
                                    key = inning.inningKey(),
                                    title = inning.inningTitle(),
                                    teamAbbr = team?.teamDisplay(showScore)?.text(false).orEmpty(),
                                    headshot = team?.teamLogoRes(teamResources),
                                    teamName = team?.teamDisplay(true, true)?.text(false).orEmpty(),
                                )
                            )
                            plays.forEachIndexed { index, play ->
                                val batterHeadshot = game.league?.parseHeadshotUrl(play.playerId, team)
                                // The batter's own id is skipped, so a batter who scores is not
                                // shown twice. With batter 7 and scoringPlayerIds [7, 12], only 12
                                // is looked up. mapNotNull drops null lookups, including when
                                // game.league is null, and toSet removes repeated results.
                                val scorerHeadshots = play.scoringPlayerIds
                                    ?.mapNotNull { scorerId ->
                                        if (scorerId == play.playerId) {
                                            null
                                        } else {
                                            game.league?.parseHeadshotUrl(scorerId, team)
                                        }
                                    }
                                    ?.toSet()
                                // Play indices restart in each inning, so the key combines the
                                // inning key with the index to keep keys apart across innings.
                                add(
                                    BaseballPlayRow(
                                        key = "score-${inning.inningKey()}-$index",
                                        description = play.description.orEmpty(),
                                        runner = play.event.orEmpty(),
                                        headshotModel = batterHeadshot,
                                        runnerHeadshotModels = scorerHeadshots,
                                        homeOut = play.homeScore,
                                        awayOut = play.awayScore,
                                        awayAbbr = game.awayTeam?.shortName.orEmpty(),
                                        homeAbbr = game.homeTeam?.shortName.orEmpty(),
                                        isHome = play.teamId == game.homeId,
                                    )
                                )
                            }
                        }
                    }
                }
            // A null baseballScores list yields an empty list here.
            scores.orEmpty()
        }
        League.isHockey(game.leagueId) -> {
            val scores = game.plays?.scores
            val out = mutableListOf<Any>()
            // Hockey uses the same header-on-change rule as football, keyed on period, with 0 as
            // the starting value.
            var lastPeriod = 0
            scores?.forEachIndexed { index, play ->
                val period = play.period
                if (period != null && period != lastPeriod) {
                    lastPeriod = period
                    out += PeriodHeaderRow(
                        key = "period-$period",
                        label = period.periodLabel(game.leagueId, game.isPostSeason),
                        homeLogo = game.homeTeam?.teamLogoRes(teamResources),
                        awayLogo = game.awayTeam?.teamLogoRes(teamResources),
                        awayAbbr = game.awayTeam?.teamAbbreviation().orEmpty(),
                        homeAbbr = game.homeTeam?.teamAbbreviation().orEmpty(),
                        homeDisplay = game.homeTeam
                            ?.teamDisplay(true, true)
                            ?.text(false)
                            .orEmpty(),
                        awayDisplay = game.awayTeam
                            ?.teamDisplay(true, true)
                            ?.text(false)
                            .orEmpty(),
                    )
                }
                val team = game.team(play.teamId)
                // footballDrive is null for hockey, so ScoreRow disables tapping on these rows. A
                // non-blank event is put before the goal string with a space between them. A blank
                // or null event leaves the goal string alone.
                out += ScoreRowState(
                    key = "play-$index",
                    title = play.event?.takeIf(String::isNotBlank)?.let { "$it ${resourceProvider.getString(R.string.goal)}" }
                        ?: resourceProvider.getString(R.string.goal),
                    subtitle = if (play.time.isNullOrBlank()) {
                        play.description.orEmpty()
                    } else {
                        "${play.time}: ${play.description.orEmpty()}"
                    },
                    teamAbbr = team?.teamAbbreviation().orEmpty(),
                    headshot = team?.teamLogoRes(teamResources),
                    teamName = team?.teamDisplay(true, true)?.text(false).orEmpty(),
                    homeScore = play.homeScore,
                    awayScore = play.awayScore,
                    isHome = play.teamId == game.homeId,
                    footballDrive = null,
                )
            }
            out
        }
        else -> emptyList<Any>()
    }
    // fallback.state.value is read only when every branch produced no rows. A non-empty game list
    // always replaces whatever fallback holds.
    val effectiveRows = allRows.toImmutableList().ifEmpty {
        fallback.state.value.rows
    }
    // showLoadMore comes from gameScoreUseCase.hasMore() whether or not rows are empty.
    uiState.value = GameScoresUiState(
        rows = effectiveRows,
        emptyMessageStringResId = if (effectiveRows.isEmpty()) {
            // The message is chosen only for an empty list, so non-empty fallback rows suppress
            // it. Limited coverage wins over live status, and live status wins over the
            // league-specific idle text. These checks read currentGame(), not the game parameter.
            when {
                currentGame().hasLimitedCoverage -> R.string.game_scores_not_available
                liveChecker.isLive() -> when {
                    League.isHockey(currentGame().leagueId) -> R.string.game_empty_scores_ingame_nhl
                    League.isBaseball(currentGame().leagueId) -> R.string.game_empty_scores_ingame_mlb
                    else -> R.string.game_empty_scores_ingame
                }
                else -> when {
                    League.isBaseball(currentGame().leagueId) -> R.string.game_empty_scores_mlb
                    League.isHockey(currentGame().leagueId) -> R.string.game_empty_scores_nhl
                    else -> R.string.game_empty_scores
                }
            }
        } else null,
        showLoadMore = gameScoreUseCase.hasMore(),
    )
}
