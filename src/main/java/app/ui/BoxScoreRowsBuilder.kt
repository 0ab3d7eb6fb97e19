/*
 * Fills one box-score section of a table. Each call appends a header row built from the section's
 * label and headers, then one data row per player stat entry, in list order. Each data row pairs
 * the player's stat cells with a display name, a secondary line, a headshot URL, a hand icon and
 * an optional link to player details. When the game is baseball and the section index is 0, the
 * rows are handled as pitchers: the secondary line shows the jersey plus any win, loss or save
 * record, and pitchers of record get a highlight color.
 */
package app.ui

import L5.icon
import M7.DataRow
import M7.HeaderRow
import M7.PlayerDetailsLink
import M7.PlayerRowData
import M7.RowCell
import M7.SectionTableBuilder
import V8.PlayerDetailsRef
import Y8.DeviceAppInfo
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.PlayerGameStats
import com.selterex.domain.model.stats.substituteBatter
import com.selterex.domain.model.team.Team
import mc.toImmutable

/**
 * Holds everything one section needs and does nothing until invoked, so it can be passed wherever
 * a no-argument callback is expected; each invocation calls add again with the same ids.
 */
class BoxScoreRowsBuilder(
    val sink: SectionTableBuilder,
    val sectionIndex: Int,
    val section: PlayerGameStatSection,
    val playerStats: List<PlayerGameStats>,
    val game: Game,
    val viewModel: GameStatsViewModel,
    val team: Team?,
) : () -> Unit {

    /**
     * Runs with the sink as receiver, so every add below goes to the sink.
     */
    override fun invoke() = sink.run {
        val sectionIndex = sectionIndex
        val section = section
        val playerStats = playerStats
        val game = game
        val viewModel = viewModel
        val team = team
        // Only the first section of a baseball game is handled as pitchers; in any other sport or
        // section this stays false.
        val isBaseballPitchers = game.isBaseball && sectionIndex == 0

        // The header id carries the section index, so section 1 gives "header-1"; the title is the
        // label in upper case.
        add(
            HeaderRow(
                id = "header-$sectionIndex",
                title = section.label.uppercase(),
                cells = section.headers.map(::RowCell).toImmutable()
            )
        )
        playerStats.forEachIndexed { rowIndex, playerStat ->
            val player = playerStat.player

            // Row ids combine section and row index, so section 1, row 4 gives "row-1-4".
            val id = "row-$sectionIndex-$rowIndex"
            // The cast throws if the view model's app info is any other type.
            val app = (viewModel.appInfo as DeviceAppInfo).app
            val playerId = playerStat.player.id
            val teamId = team?.id
            // A details link is built only when the app supports player details, the player id is
            // present and not blank, and the team is known; otherwise link and action stay null.
            val link = if (app.hasPlayerDetails && playerId != null && playerId.isNotBlank() && teamId != null) {
                PlayerDetailsRef(
                    playerId = playerId,
                    teamId = teamId,
                )
            } else {
                null
            }
            val action = link?.let(::PlayerDetailsLink)
            val primary = player.firstInitialLast
            // Non-pitcher rows join position and jersey with a space, dropping nulls: "SS" and
            // "12" give "SS 12", and both null give an empty string.
            val secondary = when {
                // Pitcher lines read the game from viewModel.getGame() and check winning, losing
                // and saving pitcher in that order, first match wins: jersey "45" as winning
                // pitcher with record "10-3" gives "45 • W 10-3". With no current game the line is
                // empty, and with a null player id it is just the jersey.
                isBaseballPitchers -> viewModel.getGame()?.let { current ->
                    val jersey = player.jersey.orEmpty()
                    if (player.id == null) jersey else when (current.listComplete?.winningPitcher?.id) {
                        player.id -> "$jersey • W ${current.listComplete?.winningPitcher?.stats?.record.orEmpty()}"
                        else -> when (current.listComplete?.losingPitcher?.id) {
                            player.id -> "$jersey • L ${current.listComplete?.losingPitcher?.stats?.record.orEmpty()}"
                            else -> when (current.listComplete?.savingPitcher?.id) {
                                player.id -> "$jersey • S ${current.listComplete?.savingPitcher?.stats?.record.orEmpty()}"
                                else -> jersey
                            }
                        }
                    }
                }.orEmpty()
                else -> listOfNotNull(player.position, player.jersey).joinToString(" ")
            }
            val imageUrl = player.headshotUrl(team)
            val icon = player.hand?.icon
            val stats = playerStat.stats.map(::RowCell).toImmutable()
            // Pitchers of record (W, L or S) get the highlight color.
            val lead = when {
                // Unlike the secondary line, this reads the constructor's game and also requires a
                // non-blank id; the color comes from the theme current at build time.
                isBaseballPitchers && player.id?.isNotBlank() == true -> when (game.listComplete?.winningPitcher?.id) {
                    player.id -> viewModel.theme.current().colors.highlight
                    else -> when (game.listComplete?.losingPitcher?.id) {
                        player.id -> viewModel.theme.current().colors.highlight
                        else -> when (game.listComplete?.savingPitcher?.id) {
                            player.id -> viewModel.theme.current().colors.highlight
                            else -> null
                        }
                    }
                }
                else -> null
            }

            // Substitute marking stays off in the pitchers section even when the player is a
            // substitute batter.
            add(
                DataRow(
                    id = id,
                    action = action,
                    cells = stats,
                    lead = lead,
                    data = PlayerRowData(
                        primary = primary,
                        secondary = secondary,
                        imageUrl = imageUrl,
                        caption = null,
                        hand = icon,
                        substitute = player.substituteBatter && !isBaseballPitchers,
                    ),
                )
            )
        }
    }
}
