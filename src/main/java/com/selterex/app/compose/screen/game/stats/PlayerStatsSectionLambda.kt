/*
 * Fills a StatsListBuilder with one section of player game stats: a header row, then one row per
 * player. For each player it works out a name label, an optional headshot, a subtitle and a
 * highlight flag, then adds a StatsRow whose id encodes the section and player position. In the
 * first section of a baseball game, the subtitle carries the pitcher decision, and the winning,
 * losing or saving pitcher is highlighted. Other sections show jersey and position instead.
 * Settings, string resources and the current game are all read through the view model.
 */
package com.selterex.app.compose.screen.game.stats

import com.selterex.app.compose.component.stats.PlayerHeadshot
import com.selterex.app.compose.component.stats.StatsListBuilder
import com.selterex.app.compose.component.stats.StatsRow
import com.selterex.app.compose.component.stats.StatsSectionHeader
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.League
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.PlayerGameStats
import com.selterex.domain.model.stats.headshotUrl
import com.selterex.domain.model.stats.substituteBatter
import com.selterex.domain.model.team.Team
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.toImmutableList

/**
 * The index is used both to build row ids and to detect the pitching section, so it must be the
 * section's position in the game's section list.
 */
internal class PlayerStatsSectionLambda(
    private val builder: StatsListBuilder,
    private val index: Int,
    private val statsSection: PlayerGameStatSection,
    private val players: List<PlayerGameStats>,
    private val game: Game,
    private val viewModel: GameStatsViewModel,
    private val team: Team,
) : Function0<Unit> {
    override fun invoke() {
        // The header id includes the section index, for example header-2, which keeps ids distinct
        // across sections added to the same builder.
        builder.add(
            StatsSectionHeader(
                id = "header-$index",
                label = statsSection.label.uppercase(),
                null,
                headers = statsSection.headers.toImmutableList(),
            )
        )

        players.forEachIndexed { playerIndex, stats ->
            val player = stats.player
            // Only section 0 of a baseball game is the pitching section, with the pitcher decision
            // subtitle; every other section and league takes the jersey and position subtitle.
            val isPitchingSection = League.isBaseball(game.leagueId) && index == 0

            // Substitutes get an arrow prefix everywhere except the pitching section.
            val nameLabel = if (player.substituteBatter != true || isPitchingSection) {
                player.firstInitialLast
            } else {
                "→ ${stats.player.firstInitialLast}"
            }

            // The headshot is null when the setting is off; when it is on, a missing URL becomes
            // an empty string rather than dropping the headshot.
            val headshot = if (viewModel.settings.isHeadshotEnabled()) {
                val url = player.headshotUrl(game.league, team).orEmpty()
                PlayerHeadshot(url = url)
            } else {
                null
            }

            // This stays false unless the pitcher-decision check below matches this player.
            var highlighted = false
            val subtitle = when {
                isPitchingSection -> {
                    // The subtitle starts as the jersey alone, or as an empty string when the
                    // jersey is null; a decision match appends a bullet, a label and a record.
                    var pitchingNote = player.jersey.orEmpty()
                    val listComplete = viewModel.currentGame().listComplete
                    // The blank check matters because a null player id would otherwise equal a
                    // null pitcher id and wrongly match a decision branch.
                    if (!player.id.isNullOrBlank()) when (player.id) {
                        // Branches are tried in order and only the first match applies; for
                        // example, jersey 45 on the winning pitcher with record 10-3 gives "45 •
                        // <winning label>, 10-3", and a missing record leaves a trailing comma.
                        listComplete?.winningPitcher?.id -> {
                            val label = viewModel.resourceProvider.getString(R.string.winning_pitcher)
                            val record = viewModel.currentGame().listComplete
                                ?.winningPitcher?.stats?.record.orEmpty()
                            pitchingNote = "$pitchingNote • $label, $record"
                        }
                        viewModel.currentGame().listComplete?.losingPitcher?.id -> {
                            val label = viewModel.resourceProvider.getString(R.string.losing_pitcher)
                            val record = viewModel.currentGame().listComplete
                                ?.losingPitcher?.stats?.record.orEmpty()
                            pitchingNote = "$pitchingNote • $label, $record"
                        }
                        viewModel.currentGame().listComplete?.savingPitcher?.id -> {
                            val label = viewModel.resourceProvider.getString(R.string.save_pitcher)
                            val record = viewModel.currentGame().listComplete
                                ?.savingPitcher?.stats?.record.orEmpty()
                            pitchingNote = "$pitchingNote • $label, $record"
                        }
                    }
                    pitchingNote
                }
                // Substitute subtitles outside the pitching section get five leading spaces before
                // jersey and position.
                player.substituteBatter == true && !isPitchingSection -> {
                    "     " + listOfNotNull(player.jersey, player.position)
                        .joinToString(" ")
                }
                else -> {
                    // Null parts are dropped: jersey 12 with a null position gives "12", and both
                    // null give an empty string.
                    listOfNotNull(player.jersey, player.position)
                        .joinToString(" ")
                }
            }

            // The highlight compares ids against the game passed in, while the subtitle above
            // reads viewModel.currentGame().
            if (isPitchingSection && !player.id.isNullOrBlank() && (
                    game.listComplete?.winningPitcher?.id == player.id ||
                        game.listComplete?.losingPitcher?.id == player.id ||
                        game.listComplete?.savingPitcher?.id == player.id)
            ) {
                highlighted = true
            }

            // The row id combines the section and player index, for example row-0-3 for the fourth
            // player of section 0.
            builder.add(
                StatsRow(
                    id = "row-$index-$playerIndex",
                    leadingText = nameLabel,
                    values = stats.stats.toImmutableList(),
                    trailingSubtitle = subtitle,
                    headshot = headshot,
                    highlighted = highlighted,
                )
            )
        }
    }
}
