/*
 * Turns a Game into the flat list of rows shown on the plays screen, picking one of four layouts
 * by league. Football gives a header and plays for each drive. Baseball gives a status header,
 * then the current pitches, then a header and plays for each inning. Hockey and every other league
 * get plays split into periods, and the catch-all branch also drops consecutive repeated plays.
 * Each branch yields an immutable list of mixed item types, and its keys count back from the end
 * of their list. The result is then compared with the current playsState to decide on animation
 * and an empty message, and is written to playsState as a new PlaysUiState.
 */
package com.selterex.app.compose.screen.game.plays

import baseball.batterItem
import baseball.describe
import com.selterex.app.compose.screen.game.downAndDistance
import com.selterex.app.compose.screen.team.inningLabel
import com.selterex.app.compose.screen.team.periodLabel
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.ext.model.fieldLayout
import com.selterex.app.ext.model.periodText
import com.selterex.app.ext.model.playSummary
import com.selterex.app.ext.model.teamAbbreviation
import com.selterex.app.ext.model.teamColor
import com.selterex.app.ext.model.teamLabel
import com.selterex.app.model.displayName
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteOrCancelled
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.plays.Play
import com.selterex.domain.model.game.plays.baseball.PitchResult
import com.selterex.domain.model.game.plays.isPenalty
import com.selterex.domain.model.game.plays.isScore
import com.selterex.domain.model.game.team
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.parseHeadshotUrl
import com.selterex.domain.model.player.baseball.handLong
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.lastFirst
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import playText

/**
 * This is an extension on PlaysViewModel whose only effect is the final assignment to
 * playsState.value. Besides the game argument it reads useCase, teamResources, gameProvider and
 * animateOnChange from the view model.
 */
fun PlaysViewModel.updatePlays(game: Game) {
    // The branches test football, then baseball, then hockey, and any other league falls to the
    // last branch. The element type is Any because header rows and play rows of different classes
    // share one list.
    val resultItems: ImmutableList<Any> =
        if (League.isFootball(game.leagueId)) {

            // When plays or drives is null this branch yields an empty list, and the step after
            // the branches then keeps the items already on screen.
            game.plays?.drives?.let { drives ->
                var hasPlays = false
                // flatMapIndexed visits drives in order, which is what lets hasPlays carry a value
                // from one drive to the next.
                drives.toList()
                    .flatMapIndexed { index, drive ->
                    // A drive with plays counts as the first drive when the drive before it had none
                    val firstDrive = !hasPlays && !drive.plays.isNullOrEmpty()
                    // hasPlays only reflects the drive just before. For drives [A, empty, B], both
                    // A and B count as first drives, because B follows a drive with no plays.
                    hasPlays = !drive.plays.isNullOrEmpty()
                    // For 5 drives, index 0 gets 4 and the last drive gets 0. A drive therefore
                    // keeps its key when drives are added at the front of the list.
                    val reverseDriveNumber = drives.lastIndex - index

                    // A drive with null or empty plays adds an empty list, so it gets neither a
                    // header nor rows.
                    buildList {
                        if (drive.plays.isNullOrEmpty().not()) {
                            // If no team matches possessionTeamId, team is null, which leaves
                            // teamId and the drive text's team part empty and teamColor null.
                            val team = game.team(drive.possessionTeamId)

                            // Add drive header
                            add(
                                DriveItem(
                                    driveId = "drive-$reverseDriveNumber",
                                    teamId = team?.shortName.orEmpty(),
                                    teamName = game.homeTeam?.shortName.orEmpty(),
                                    teamNameAway = game.awayTeam?.shortName.orEmpty(),
                                    teamColor = team?.let { team.teamColor(teamResources) },
                                    teamDriveText = "${team?.displayName(true, true)?.format(false).orEmpty()} Drive",
                                    numPlays = drive.numPlays.let { count ->
                                        if (count > 0) {
                                            // With count 3, yardsGained 25 and time "4:12" this
                                            // gives "3 plays, 25 yards in 4:12". With count 1,
                                            // yardsGained 1 and time "0:00" it gives "1 play, 1
                                            // yard". A count of zero or less gives an empty
                                            // string.
                                            buildString {
                                                append("$count play")
                                                if (count > 1) append("s")
                                                drive.yardsGained?.let {
                                                    append(", $it yard")
                                                    if (it != 1) append("s")
                                                }
                                                // A null, blank or "0:00" drive time adds no
                                                // duration.
                                                if ((drive.time.orEmpty()).isNotBlank() && drive.time != "0:00") {
                                                    append(" in ${drive.time}")
                                                }
                                            }
                                        } else ""
                                    },
                                    driveResult = drive.result,
                                    homeScore = drive.homeScore,
                                    awayScore = drive.awayScore,
                                    fieldLayout = if ((game.isCompleteOrCancelled || game.footballLiveStatus?.isHalftime == true || !firstDrive || drive.resultIsPunt).not()) {
                                        // The layout is dropped only when the game is not complete
                                        // or cancelled, it is not halftime, the drive is a first
                                        // drive and its result is not a punt. In every other case
                                        // the check below decides.
                                        null
                                    } else {
                                        // Even then, a layout is built only when the drive has a
                                        // non-blank result and field info, and false is passed as
                                        // fieldLayout's second argument.
                                        if (drive.result.isNullOrBlank().not() && drive.fieldInfo != null) {
                                            drive.fieldInfo?.let { game.fieldLayout(it, false) }
                                        } else null
                                    }
                                )
                            )

                            // Add plays for this drive
                            addAll(drive.plays.orEmpty().mapIndexed { playIndex, play ->
                                val reversePlayIndex = drive.plays
                                    .orEmpty().lastIndex - playIndex
                                // With reverseDriveNumber 4 and a drive of 3 plays, the first play
                                // gets key "play-4-2" and the last gets "play-4-0".
                                FootballPlayItem(
                                    key = "play-$reverseDriveNumber-$reversePlayIndex",
                                    text = play.description ?: "",
                                    summary = play.summary ?: "",
                                    quarter = play.quarter?.let { quarter ->
                                        val periods =
                                            League.regularPeriods(game.leagueId)
                                        // Suppose regularPeriods returns 4. Quarter 3 uses
                                        // periodLabel and quarter 5 becomes "OT". Quarter 6
                                        // becomes "OT2", or "SO" when the league counts as hockey
                                        // and the game is not postseason. In a baseball league,
                                        // periodLabel is used for every quarter.
                                        if (quarter > periods && League.isBaseball(game.leagueId)
                                                .not()
                                        ) {
                                            // Only the first period past regulation is plain "OT".
                                            // Later ones carry their number beyond regulation.
                                            if (quarter == periods + 1)
                                                "OT"
                                            else if (League.isHockey(game.leagueId) && !game.isPostSeason)
                                                "SO"
                                            else
                                                "OT${quarter - periods}"
                                        } else
                                            quarter.periodLabel()
                                    } ?: "",
                                    clock = play.time,
                                    downAndDistance = downAndDistance(play.down, play.yardsToGo),
                                    yardLine = play.yardLine,
                                    scoringPlay = play.scoringPlay ?: false,
                                    isEvent = play.isEvent ?: false
                                )
                            })
                        }
                    }
                }.toPersistentList()
            } ?: persistentListOf()
            } else if (League.isBaseball(game.leagueId)) {
                // The list is mutable because the pitch rows and the status header are inserted at
                // the front after all innings have been added.
                val resultItems = mutableListOf<Any>()
                game.plays?.innings?.let { innings ->
                    innings.forEachIndexed { inningIndex, inning ->
                        val reverseInningNumber = innings.lastIndex - inningIndex
                        // Both settings are read again for each inning. longTeamName chooses the
                        // form of the team label shown in the inning header.
                        val longTeamName = useCase.useLongTeamNames()
                        val headshots = useCase.showHeadshots()
                        // An inning whose plays are null or empty is skipped whole, so it gets no
                        // header either.
                        val plays = inning.plays?.toList()
                            ?.takeIf { it.isNotEmpty() }

                        if (plays != null) {
                            // A null team gives empty labels and a null color, and null is also
                            // what each play's headshot lookup receives as the team.
                            val team = game.team(inning.teamId)

                            // Add inning header
                            resultItems.add(
                                InningItem(
                                    inningId = "inning-$reverseInningNumber",
                                    inningLabel = inningLabel(inning),
                                    teamId = team?.displayName(longTeamName)?.format(false).orEmpty(),
                                    teamName = team?.displayName(true, true)?.format(false).orEmpty(),
                                    teamColor = team?.teamColor(teamResources)
                                )
                            )

                            // Add plays for this inning
                            resultItems.addAll(plays.mapIndexed { playIndex, play ->
                                BaseballPlayItem(
                                    key = "play-$reverseInningNumber-${plays.lastIndex - playIndex}",
                                    text = play.description,
                                    event = play.event,
                                    outs = if (play.outOnPlay == 1) play.outs else null,
                                    scoreChange = play.isScore,
                                    homeScore = if (play.isScore) play.homeScore else null,
                                    awayScore = if (play.isScore) play.awayScore else null,
                                    useHomeScore = inning.teamId?.let { it == game.homeId } ?: false,
                                    awayTeamName = game.awayTeam?.teamAbbreviation().orEmpty(),
                                    homeTeamName = game.homeTeam?.teamAbbreviation().orEmpty(),
                                    playerHeadshot = game.league?.takeIf { headshots }
                                        ?.let { league ->
                                            league.parseHeadshotUrl(
                                                play.playerId,
                                                team
                                            )
                                        }
                                )
                            })
                        }
                    }
                }

                // Pitches and the status header appear only when baseballPlaysStatus exists. The
                // header is still added when pitches is null or empty.
                game.plays?.baseballPlaysStatus?.let { baseballPlaysStatus ->
                    baseballPlaysStatus.pitches?.let { pitches ->
                        if (pitches.isNotEmpty()) {
                            // Pitch rows are collected here in the same order as pitches and then
                            // inserted in front of the innings as one block.
                            val reversedPitches = mutableListOf<Any>()

                            pitches.forEachIndexed { pitchIndex, pitch ->
                                val batterJersey = baseballPlaysStatus.batter?.let {
                                    // The key prefix comes from the current batter: the jersey, or
                                    // lastFirst when there is no jersey. With no batter, each
                                    // pitch's own description is used. For jersey "27" and three
                                    // pitches, the first pitch gets key "pitch-27-2".
                                    it.jersey ?: it.lastFirst
                                } ?: pitch.describe()

                                reversedPitches.add(
                                    PitchItem(
                                        key = "pitch-$batterJersey-${pitches.lastIndex - pitchIndex}",
                                        header = pitch.header ?: "Pitch",
                                        description = pitch.describe(),
                                        balls = if (pitch.strikes != null && pitch.balls != null) "${pitch.balls}-${pitch.strikes}" else "",
                                        resultColor = when (pitch.result) {
                                            // Strikes and fouls share the strike color, balls get
                                            // their own color, and every other result is neutral.
                                            PitchResult.BALL -> ThemeColors.ball
                                            PitchResult.STRIKE, PitchResult.FOUL -> ThemeColors.strike
                                            else -> ThemeColors.neutral
                                        },
                                        resultDescription = when (pitch.result) {
                                            // A foul still gets its own word even though it shares
                                            // the strike color. Any other result gives an empty
                                            // description.
                                            PitchResult.BALL -> "ball"
                                            PitchResult.STRIKE -> "strike"
                                            PitchResult.FOUL -> "foul"
                                            else -> ""
                                        }
                                    )
                                )
                            }

                            // Insert pitches at the beginning of resultItems
                            resultItems.addAll(0, reversedPitches)
                        }
                    }

                    // Add status header at top (always first)
                    val statusHeader = BaseballStatusItem(
                        pitcher = baseballPlaysStatus.pitcher?.let {
                            // The headshot stays null when the game has no league. The lookup
                            // always passes the home team, whichever side the pitcher is on.
                            var headshot: String? = null
                            val league = game.league

                            if (league != null)
                                headshot = league.parseHeadshotUrl(
                                    it.id,
                                    game.homeTeam
                                )

                            // The jersey is shown with a "#" prefix, and the stats fields are null
                            // when the pitcher has no stats.
                            PitcherItem(
                                name = it.firstInitialLast,
                                jersey = it.jersey?.let { jersey -> "#$jersey" },
                                era = it.stats?.era,
                                innings = it.stats?.inningsPitched,
                                strikeouts = it.stats?.strikeOuts,
                                handedness = it.handLong,
                                headshotUrl = headshot
                            )
                        },
                        batter = baseballPlaysStatus.batter?.let { batter ->
                            batterItem(batter, game.league, game.homeTeam)
                        },
                        onDeckBatter = baseballPlaysStatus.onDeck?.let { onDeck ->
                            batterItem(onDeck, game.league, game.homeTeam)
                        },
                        useHeadshots = useCase.showHeadshots()
                    )

                    // The header is inserted at index 0 after the pitches, so the final order is
                    // status header, pitches, then the inning headers and plays.
                    resultItems.add(0, statusHeader)
                }

                // Without innings or a plays status this is an empty list, so the previous items
                // stay on screen.
                resultItems.toPersistentList()
            } else if (League.isHockey(game.leagueId)) {
                // period starts at 0 and a missing play period also maps to 0. For play periods
                // [null, 1], the first play therefore gets no period header, and "period-1" is
                // added just before the second.
                var period: Int? = 0

                game.plays?.plays
                    ?.toList()
                    ?.takeIf(List<Play>::isNotEmpty)
                    ?.let { plays ->
                        val resultItems = mutableListOf<Any>()

                        plays.forEachIndexed { playIndex, play ->
                            val currentPeriod = play.period ?: 0

                            // A header is added on any change between neighbouring plays, not only
                            // on an increase. Periods 1, 2, 1 would give two headers with the key
                            // "period-1".
                            if (period != currentPeriod) {
                                period = currentPeriod

                                resultItems.add(
                                    PeriodItem(
                                        text = play.period.periodText(
                                            game.leagueId,
                                            game.isPostSeason
                                        ),
                                        key = "period-$period"
                                    )
                                )
                            }

                            // team is looked up once for the ids, but teamColor below repeats the
                            // same lookup.
                            val playSummary = play.playSummary(game.leagueId)
                            val team = game.team(play.teamId)

                            resultItems.add(
                                HockeyPlayItem(
                                    key = "play-${plays.lastIndex - playIndex}",
                                    text = play.event,
                                    summary = playSummary.orEmpty(),
                                    description = play.description.orEmpty(),
                                    teamId = team?.shortName.orEmpty(),
                                    teamName = game.homeTeam?.shortName.orEmpty(),
                                    teamNameAway = game.awayTeam?.shortName.orEmpty(),
                                    teamColor = game.team(play.teamId)
                                        ?.teamColor(teamResources),
                                    teamDisplayName = when {
                                        // The display name is empty when teamId is null or matches
                                        // neither homeId nor awayId.
                                        play.teamId != null && play.teamId == game.homeId ->
                                            game.homeTeam?.displayName(true, true)?.format(false).orEmpty()
                                        play.teamId != null && play.teamId == game.awayId ->
                                            game.awayTeam?.displayName(true, true)?.format(false).orEmpty()
                                        else -> ""
                                    },
                                    isScore = play.isScore,
                                    isPenalty = play.isPenalty,
                                    homeScore = if (play.isScore) play.homeScore else null,
                                    awayScore = if (play.isScore) play.awayScore else null,
                                    useHomeScore = play.teamId != null && play.teamId == game.homeId
                                )
                            )
                        }

                        // Only reached for a non-empty play list. A null or empty list gives the
                        // empty persistent list instead.
                        resultItems.toPersistentList()
                    }
                    ?: persistentListOf()
            } else {
                // This is the branch for every league not matched above. It uses the same period
                // grouping as hockey but adds team scores to the period header and drops
                // consecutive repeated plays.
                game.plays?.plays
                    ?.toList()
                    ?.takeIf(List<Play>::isNotEmpty)
                    ?.let { plays ->
                        var _period: Int? = 0
                        // This holds the text of the last play that was kept, for the duplicate
                        // check below.
                        var lastPlayText = ""

                        val resultItems = mutableListOf<Any>()

                        plays.forEachIndexed { playIndex, play ->
                            val period = play.period ?: 0

                            // The same rule as the hockey branch applies: a null period counts as
                            // 0, and any change between neighbouring plays adds a new
                            // PeriodScoreItem.
                            if (_period != period) {
                                _period = period

                                resultItems.add(
                                    PeriodScoreItem(
                                        key = "period-$period",
                                        text = play.period.periodText(
                                            game.leagueId,
                                            game.isPostSeason
                                        ),
                                        teamName = game.homeTeam?.teamLabel().orEmpty(),
                                        teamNameAway = game.awayTeam?.teamLabel().orEmpty(),
                                        teamColor = game.homeTeam?.teamColor(teamResources),
                                        teamColorAway = game.awayTeam?.teamColor(teamResources),
                                        teamScore = "${game.homeTeam?.displayName(true, true)?.format(false).orEmpty()} Score",
                                        teamScoreAway = "${game.awayTeam?.displayName(true, true)?.format(false).orEmpty()} Score"
                                    )
                                )
                            }

                            // The comparison text joins the league's play summary and the
                            // description through playText, so both take part in the duplicate
                            // check.
                            val _playText =
                                playText(
                                    play.playSummary(game.leagueId),
                                    play.description
                                )
                            // A play is skipped only when its text equals that of the last kept
                            // play, so repeats that are not next to each other stay. Kept plays
                            // keep their own index in the key, which leaves gaps in the keys where
                            // plays were skipped.
                            if (lastPlayText == _playText) Unit
                            else {
                                // This is updated only for plays that are kept, so a run of
                                // identical plays collapses to its first entry.
                                lastPlayText = _playText

                                resultItems.add(
                                    GenericPlayItem(
                                        key = "play-${plays.lastIndex - playIndex}",
                                        text = play.playSummary(game.leagueId).orEmpty(),
                                        description = play.description.orEmpty(),
                                        teamName = game.team(play.teamId)?.teamLabel().orEmpty(),
                                        teamColor = game.team(play.teamId)?.teamColor(
                                            teamResources
                                        ),
                                        teamDisplayName = game.team(play.teamId)
                                            ?.displayName(true, true)
                                            ?.format(false).orEmpty(),
                                        isScore = play.isScore,
                                        homeScore = if (play.isScore) play.homeScore else null,
                                        awayScore = if (play.isScore) play.awayScore else null,
                                        useHomeScore = play.teamId != null && play.teamId == game.homeId
                                    )
                                )
                            }
                        }

                        // Period headers count toward the list size but not toward the PlayItem
                        // count used for animation.
                        resultItems.toPersistentList()
                    }
                    ?: persistentListOf()
            }

    // Calculate changes for animation and emission
    val currentSize = playsState.value.items.filterIsInstance<PlayItem>().size
    // Both sizes count only PlayItem entries, with the same filter on old and new lists. Going
    // from 10 to 12 sets grew, while going from 10 to 10 with changed content does not.
    val newSize = resultItems.filterIsInstance<PlayItem>().size
    // Equal or smaller counts never animate, including when the new list is empty and the old
    // items are kept.
    val grew = currentSize < newSize

    // Keep the current items if the new list is empty
    val finalItems = if (resultItems.isEmpty()) playsState.value.items else resultItems

    // finalItems is empty only when both the new list and the current items are empty.
    val emptyMessage = if (finalItems.isEmpty()) {
        when {
            // The checks read the current value of gameProvider's flow, not the game argument.
            // Limited coverage wins first, then a started game gets the empty-string resource, and
            // otherwise game_empty_plays is used.
            gameProvider.gameFlow().value.hasLimitedCoverage ->
                R.string.game_plays_not_available

            gameProvider.gameFlow().value.hasStarted ->
                R.string.empty_string

            else ->
                R.string.game_empty_plays
        }
    } else null

    // A new state is written on every call, even when nothing changed. animateNewItems needs both
    // growth and the view model's animateOnChange, and headshots are read again from useCase here.
    playsState.value = PlaysUiState(
        items = finalItems,
        emptyMessageResId = emptyMessage,
        animateNewItems = grew && animateOnChange,
        useHeadshots = useCase.showHeadshots()
    )
}
