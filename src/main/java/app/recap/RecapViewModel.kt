/*
 * Turns game updates from a shared state holder into recap content that a screen can observe. The
 * init block subscribes to gameState for the lifetime of viewModelScope, and each non-null game
 * replaces the recap value with either a status message or a recap built from the game's domain
 * recap. Building maps domain performances and bet sections into display types, looks up each team
 * by id, and shows logos only for premium users.
 */
package app.recap

import appinfo.AppInfo

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import model.BetLineType
import model.PlayerDetailsRef

import app.home.GameStateHolder
import app.home.SettingsViewModel
import core.TeamResources

import resources.getTeamLogoResource

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.Recap
import com.selterex.domain.model.game.headshotId
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.player.headshotUrl
import com.sports.schedules.scores.baseball.mlb.R

import repository.TeamRepository

import storage.AdConfigStore

class RecapViewModel(
    gameStateHolder: GameStateHolder,
    private val appConfig: SettingsViewModel,
    private val teamResources: TeamResources,
    private val teamRepository: TeamRepository,
    private val appInfo: AppInfo,
    serializer: AdConfigStore,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as an empty-string text resource, so collectors have a value before the first game
     * arrives.
     */
    private val _recap = MutableStateFlow<RecapContent>(TextResource(R.string.empty_string))
    val recap: StateFlow<RecapContent> = _recap.asStateFlow()

    init {
        // flowOn moves the upstream onEach, and so onGameUpdated, onto the given dispatcher;
        // launchIn ties the collection to viewModelScope, so it stops when the view model is
        // cleared.
        gameStateHolder.gameState.onEach(::onGameUpdated).flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    // Shows a message or the built recap depending on the game's status
    private suspend fun onGameUpdated(game: Game?) {
        // A null game leaves whatever content was last published in place.
        if (game == null) return

        when (game.status) {
            GameStatus.SCHEDULED,
            GameStatus.DELAYED,
            GameStatus.POSTPONED,
            GameStatus.SUSPENDED -> {
                // Every not-yet-played or interrupted status shares one message.
                _recap.value = TextResource(R.string.recap_game_scheduled)
            }

            GameStatus.COMPLETED,
            GameStatus.FINAL -> {
                val recap = game.recap

                // A finished game without a recap gets its own message, and the early return keeps
                // buildRecap from running.
                if (recap == null) {
                    _recap.value = TextResource(R.string.recap_game_completed_no_recap)
                    return
                }

                val content = buildRecap(recap)
                _recap.value = content
            }

            GameStatus.CANCELED -> {
                _recap.value = TextResource(R.string.recap_game_cancelled)
            }
        }
    }

    /**
     * Headline, summary, recap and next pass through unchanged, nulls included. A section without
     * a title gets "Game Recap". For showLogos, refreshThemes is called first and its result is
     * dropped, so both flags equal isPremium().
     */
    private suspend fun buildRecap(recap: Recap): RecapContent {
        return app.recap.Recap(
            headline = recap.headline,
            summary = recap.summary,
            recap = recap.recap,
            keyPerformances = recap.keyPerformances?.map { performance ->
                val team = teamRepository.getTeamById(performance.teamId)
                // Null when the team id matches no team in the repository.
                val headshotUrl = team?.headshotUrl(performance.headshotId)
                val playerId = performance.playerId
                val teamId = performance.teamId

                // teamShortName uses orEmpty, so a missing team yields "" rather than null, and so
                // do a missing player name and impact.
                Performance(
                    headshotUrl = headshotUrl,
                    playerLink = if (
                        appInfo.app.hasPlayerDetails
                        && playerId != null
                        && !playerId.isBlank()
                        && teamId != null
                    ) {
                        // Reached only when the app has player details and both ids are present. A
                        // playerId of "  " is blank, so the link falls back to null.
                        PlayerDetailsRef(playerId, teamId)
                    } else {
                        null
                    },
                    teamLogo = if (appConfig.isPremium() && team != null) {
                        // The team logo is resolved only for premium users whose team was found;
                        // everyone else gets null.
                        team.getTeamLogoResource(teamResources)
                    } else {
                        null
                    },
                    teamShortName = team?.shortName.orEmpty(),
                    playerName = performance.playerName.orEmpty(),
                    playerPosition = performance.playerPosition,
                    playerJersey = performance.playerJersey,
                    impact = performance.impact.orEmpty(),
                )
            },
            betSections = recap.betSections?.map { betBreakdown ->
                BetSection(
                    title = betBreakdown.title ?: "Game Recap",
                    bets = betBreakdown.bets?.mapTo(ArrayList()) { recapBet ->
                        val team = teamRepository.getTeamById(recapBet.teamId)

                        // The premium and found-team check is repeated here for each bet.
                        val logo = if (appConfig.isPremium() && team != null) {
                            team.getTeamLogoResource(teamResources)
                        } else {
                            null
                        }

                        // A missing bet or missing notes become empty strings, since both fields
                        // are non-null.
                        BetBreakdown(
                            teamLogo = logo,
                            teamShortName = team?.shortName.orEmpty(),
                            lineType = recapBet.lineType?.let {
                                when (it) {
                                    LineType.SPREAD -> BetLineType.Spread
                                    LineType.MONEYLINE -> BetLineType.Moneyline
                                    LineType.TOTAL -> BetLineType.Total
                                    // Prop bets map to null, as does a null domain line type, so
                                    // neither carries a display line type.
                                    LineType.PROP -> null
                                }
                            },
                            bet = recapBet.bet ?: "",
                            notes = recapBet.notes ?: ""
                        )
                    }
                )
            },
            next = recap.next,
            showLogos = appConfig.refreshThemes().let { appConfig.isPremium() },
            showHeadshots = appConfig.isPremium()
        )
    }
}
