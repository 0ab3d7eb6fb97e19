/*
 * Turns each non-null game emitted by the game source into a flat list of scoring rows and
 * publishes it as a ScoreUiState with an optional empty-state message and a dark-icon flag. The
 * init block starts collecting gameState at construction and runs onGameUpdate for every emission.
 * onGameUpdate picks a builder by sport: football and hockey walk their scores in order and insert
 * a period header whenever the period changes, while baseball emits a header plus plays per
 * half-inning. uiState is the only mutable state, and it is read back so that an empty result
 * keeps the previous items.
 */
package app.gamescores

import app.home.AppResources
import app.home.GameStateHolder
import app.home.SettingsViewModel
import app.home.TeamResources
import app.innings.halfLabel
import app.innings.halfLabelOrdinal
import app.innings.hasPlayDetails
import app.leagues.periodName
import app.logos.LogoStyle
import app.widget.WidgetUtils
import app.home.getString
import app.widget.getTeamLogoResourceForTheme
import app.widget.getTeamNameLines
import app.widget.getTeamNameLinesForConfig
import app.widget.getTeamShortNameTruncated
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.game.isHockey
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.sport
import com.selterex.domain.model.game.team
import com.selterex.domain.model.game.plays.football.FootballScoreType
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The dispatcher is used only to move the per-update list building off the collecting context;
 * appConfig supplies both the team name settings for baseball headers and the theme checked on
 * each update.
 */
internal class GameScoresViewModel(
  private val gameSource: GameStateHolder,
  private val resourceProvider: AppResources,
  private val teamResources: TeamResources,
  dispatcher: CoroutineDispatcher,
  private val appConfig: SettingsViewModel,
) : ViewModel() {
  /**
   * Starts with no items, no empty message and no forced dark icons, so observers see an empty
   * list until the first non-null game arrives.
   */
  private val uiState = MutableStateFlow(
    ScoreUiState(
      items = persistentListOf(),
      emptyMessageRes = null,
      forceDarkTeamIcons = false
    )
  )

  /**
   * Read-only view of uiState for the UI; onGameUpdate also reads its current value to fall back
   * to the previous items.
   */
  internal val uiFlow = uiState.asStateFlow()

  /**
   * onEach sits upstream of flowOn, so onGameUpdate itself runs on the given dispatcher;
   * collection lasts until viewModelScope is cancelled when the view model is cleared.
   */
  init {
    gameSource.gameState
      .onEach(::onGameUpdate)
      .flowOn(dispatcher)
      .launchIn(viewModelScope)
  }

  private suspend fun onGameUpdate(game: Game?) {
    // A null game leaves the current state untouched, including any items and message already
    // published.
    if (game == null) return

    // Every full team name in the headers and rows below is resolved with the classic logo style,
    // whatever other settings say.
    val teamLogoStyle = LogoStyle.Classic

    // Generate list of scores
    val items: List<ScoreListItem> = when (game.sport) {
      // Football: scores stay in source order, and a null plays object or a null footballScores
      // list yields no items.
      Sport.FOOTBALL -> {
        game.plays?.let { plays ->
          buildList<ScoreListItem> {
            // lastPeriod starts at 0, so the first score with a non-zero quarter always gets a
            // header; scores with a null quarter never add one and leave lastPeriod unchanged.
            plays.footballScores?.let { footballScores ->
              var lastPeriod = 0
              // Example: quarters 1, 1, 2 produce period-1, play-0, play-1, period-2, play-2; the
              // play key uses the index in footballScores, so headers never shift it.
              for ((footballIndex, score) in footballScores.withIndex()) {
                // Add period header
                score.quarter?.let { period ->
                  if (period != lastPeriod) {
                    lastPeriod = period
                    // The header shows both teams: short names via getTeamShortNameTruncated with
                    // 6, theme logo resources and full names, falling back to empty strings or a
                    // null logo when a team is missing.
                    add(
                      PeriodHeader(
                        key = "period-$period",
                        name = game.appLeague.periodName(
                          period,
                          game.isPostSeason
                        ),
                        homeTeamAbbrev = game.homeTeam?.run {
                          WidgetUtils.getTeamShortNameTruncated(this, 6)
                        } ?: "",
                        awayTeamAbbrev = game.awayTeam?.run {
                          WidgetUtils.getTeamShortNameTruncated(this, 6)
                        } ?: "",
                        homeTeamLogoRes = game.homeTeam?.run {
                          WidgetUtils.getTeamLogoResourceForTheme(
                            this,
                            teamResources,
                            false
                          )
                        },
                        awayTeamLogoRes = game.awayTeam?.run {
                          WidgetUtils.getTeamLogoResourceForTheme(
                            this,
                            teamResources,
                            false
                          )
                        },
                        homeTeamFullName = game.homeTeam?.run {
                          WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                        } ?: "",
                        awayTeamFullName = game.awayTeam?.run {
                          WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                        } ?: "",
                      )
                    )
                  }
                }

                // Add play score item
                val teamScored = game.team(score.teamId)
                // The scoring team is looked up from score.teamId; an unknown team leaves the
                // short and full names empty and the logo null. The summary falls back to the
                // literal "Score" only when scoreType is null, while Unknown maps to the score
                // string resource. The description is prefixed with a non-blank time, so time
                // "4:12" and description "Pass" give "4:12: Pass"; a null or blank time gives the
                // description alone.
                add(
                  PlayScore(
                    key = "play-$footballIndex",
                    summary = score.scoreType?.let {
                      resourceProvider.getString(
                        when (it) {
                          FootballScoreType.Touchdown -> R.string.touchdown
                          FootballScoreType.FieldGoal -> R.string.field_goal
                          FootballScoreType.Safety -> R.string.safety
                          FootballScoreType.ExtraPoint -> R.string.extra_point
                          FootballScoreType.TwoPointConversion -> R.string.two_point_conversion
                          FootballScoreType.Unknown -> R.string.score
                        }
                      )
                    } ?: "Score",
                    description = score.time?.takeUnless { it.isBlank() }
                                    ?.let { "${score.time}: ${score.description.orEmpty()}" }
                                  ?: score.description.orEmpty(),
                    teamShortName = teamScored?.run {
                      WidgetUtils.getTeamShortNameTruncated(this, 6)
                    }.orEmpty(),
                    teamLogoRes = teamScored?.run {
                      WidgetUtils.getTeamLogoResourceForTheme(
                        this,
                        teamResources,
                        false
                      )
                    },
                    teamFullName = teamScored?.run {
                      WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                    }.orEmpty(),
                    homeScore = score.homeScore,
                    awayScore = score.awayScore,
                    homeTeamScored = score.teamId == game.homeId,
                    driveSummary = score.driveSummary,
                  )
                )
              }
            }
          }
        } ?: emptyList()
      }
      // Baseball: half-innings are walked in reverse of their stored order, and each one with
      // plays contributes a header followed by its plays in stored order.
      Sport.BASEBALL -> {
        val baseballScores = game.plays?.baseballScores
        // Without baseball scores the list is empty, which later triggers the fallback to the
        // previous items.
        if (baseballScores == null) {
          emptyList()
        } else {
          baseballScores.reversed().flatMap { inning ->
            val plays = inning.plays
            // A half-inning with null or no plays adds nothing, not even its header.
            if (plays.isNullOrEmpty()) emptyList()
            else {
              val teamScored: Team? = game.team(inning.teamId)
              // Built once per half-inning and keyed by its halfLabel; the abbreviation comes from
              // the configured team name lines with 6 as the last argument, not from the
              // short-name call used in the football and hockey headers.
              fun headerItem(): InningHeader = InningHeader(
                key = inning.halfLabel,
                label = inning.halfLabelOrdinal,
                teamAbbrev = teamScored?.run {
                  WidgetUtils.getTeamNameLinesForConfig(
                    this,
                    appConfig,
                    false,
                    false,
                    6
                  ).resolve(false)
                }.orEmpty(),
                teamLogoRes = teamScored?.run {
                  WidgetUtils.getTeamLogoResourceForTheme(
                    this,
                    teamResources,
                    false
                  )
                },
                teamFullName = teamScored?.run {
                  WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                }.orEmpty(),
              )

              // Each play key combines halfLabel with the play's index, for example
              // score-<halfLabel>-0, so keys stay distinct while halfLabels differ. headshotUrl
              // looks up the main player on the scoring team. scoreHeadshotUrls drops that same
              // player, skips ids whose lookup gives null, removes duplicates through toSet and is
              // empty when the team is unknown; it is null only when scoringPlayerIds is null.
              // playDetailsId is set only when hasPlayDetails holds.
              listOf<ScoreListItem>(headerItem()) + plays.mapIndexed { playIndex, play ->
                BaseballScore(
                  key = "score-${inning.halfLabel}-$playIndex",
                  summary = play.event.orEmpty(),
                  description = play.description.orEmpty(),
                  headshotUrl = teamScored?.headshotUrl(play.playerId),
                  scoreHeadshotUrls = play.scoringPlayerIds?.mapNotNull { scoreHeadshotId ->
                    if (scoreHeadshotId == play.playerId) null else teamScored?.headshotUrl(scoreHeadshotId)
                  }?.toSet(),
                  homeScore = play.homeScore,
                  awayScore = play.awayScore,
                  homeShortName = game.homeTeam?.shortName.orEmpty(),
                  awayShortName = game.awayTeam?.shortName.orEmpty(),
                  homeTeamScored = play.teamId == game.homeId,
                  playDetailsId = play.id.takeIf { play.hasPlayDetails() },
                )
              }
            }
          }
        }
      }
      // Hockey follows the football layout but reads plays.scores and their period field; no plays
      // or no scores gives an empty list.
      Sport.HOCKEY -> {
        game.plays?.let { plays ->
          buildList<ScoreListItem> {
            plays.scores?.let { scores ->
              var lastPeriod = 0
              for ((scoreIndex, score) in scores.withIndex()) {
                // Add period break
                score.period?.let { period ->
                  if (period != lastPeriod) {
                    // This uses the same header rule as football: a header is added whenever a
                    // non-null period differs from the previous one, starting from 0.
                    lastPeriod = period
                    add(
                      PeriodHeader(
                        key = "period-$period",
                        name = game.appLeague.periodName(
                          period,
                          game.isPostSeason
                        ),
                        homeTeamAbbrev = game.homeTeam?.run {
                          WidgetUtils.getTeamShortNameTruncated(this, 6)
                        } ?: "",
                        awayTeamAbbrev = game.awayTeam?.run {
                          WidgetUtils.getTeamShortNameTruncated(this, 6)
                        } ?: "",
                        homeTeamLogoRes = game.homeTeam?.run {
                          WidgetUtils.getTeamLogoResourceForTheme(
                            this,
                            teamResources,
                            false
                          )
                        },
                        awayTeamLogoRes = game.awayTeam?.run {
                          WidgetUtils.getTeamLogoResourceForTheme(
                            this,
                            teamResources,
                            false
                          )
                        },
                        homeTeamFullName = game.homeTeam?.run {
                          WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                        } ?: "",
                        awayTeamFullName = game.awayTeam?.run {
                          WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                        } ?: "",
                      )
                    )
                  }
                }

                // Add play score item
                val teamScored = game.team(score.teamId)
                // The summary joins a non-blank event and the goal string with a space, as
                // "<event> <goal string>"; a null or blank event gives the goal string alone.
                // Hockey rows never carry a drive summary.
                add(
                  PlayScore(
                    key = "play-$scoreIndex",
                    summary = score.event
                      ?.takeUnless { it.isBlank() }
                      ?.let { "${score.event} ${resourceProvider.getString(R.string.goal)}" }
                      ?: resourceProvider.getString(R.string.goal),
                    description = score.time?.takeUnless { it.isBlank() }
                                    ?.let { "${score.time}: ${score.description.orEmpty()}" }
                                  ?: score.description.orEmpty(),
                    teamShortName = teamScored?.run {
                      WidgetUtils.getTeamShortNameTruncated(this, 6)
                    }.orEmpty(),
                    teamLogoRes = teamScored?.run {
                      WidgetUtils.getTeamLogoResourceForTheme(
                        this,
                        teamResources,
                        false
                      )
                    },
                    teamFullName = teamScored?.run {
                      WidgetUtils.getTeamNameLines(this, teamLogoStyle).resolve(false)
                    }.orEmpty(),
                    homeScore = score.homeScore,
                    awayScore = score.awayScore,
                    homeTeamScored = score.teamId == game.homeId,
                    driveSummary = null,
                  )
                )
              }
            }
          }
        } ?: emptyList()
      }
      else -> emptyList()
    }

    // An empty new list keeps the items already published, so a later update with no scores never
    // clears a list that is shown; the list stays empty only while nothing has been shown yet.
    val itemsOrFallback = items.toImmutableList().ifEmpty { uiFlow.value.items }

    // The empty message follows the game currently held by the source
    val cancelledRes =
      if (itemsOrFallback.isEmpty()) {
        // The message is chosen from the game the source holds now, read again here, which can be
        // newer than the game passed to this call.
        val currentGame = gameSource.gameState.value
        // Checks run in order: no game, limited coverage, live game with sport-specific variants,
        // then non-live baseball, hockey and the generic message; limited coverage therefore wins
        // over a live game.
        when {
          currentGame == null -> {
            R.string.empty_string
          }
          currentGame.hasLimitedCoverage -> {
            R.string.game_scores_not_available
          }
          gameSource.isGameLive() -> {
            when {
              currentGame.isHockey -> R.string.game_empty_scores_ingame_nhl
              currentGame.isBaseball -> R.string.game_empty_scores_ingame_mlb
              else -> R.string.game_empty_scores_ingame
            }
          }
          currentGame.isBaseball -> {
            R.string.game_empty_scores_mlb
          }
          currentGame.isHockey -> {
            R.string.game_empty_scores_nhl
          }
          else -> {
            R.string.game_empty_scores
          }
        }
      } else null

    // emptyMessageRes repeats the emptiness check, so it is non-null only with an empty list.
    // refreshThemes is called before theme is read, and the icons are forced dark only for a Team
    // theme.
    uiState.value =
      ScoreUiState(
        items = itemsOrFallback,
        emptyMessageRes = if (itemsOrFallback.isEmpty()) cancelledRes else null,
        forceDarkTeamIcons = appConfig.refreshThemes().let { appConfig.theme is Theme.Team }
      )
  }
}
