/*
 * Writes one lineup section into a shared table builder as a header row followed by one row per
 * player. An instance is a no-argument callable, so the view model can pass it to the builder's
 * addSection. Its rows are added through the same builder it was given.
 */
package lineup

import common.toImmutable
import players.toHandIndicator

import table.Cell
import table.PlayerInfo
import table.SectionHeader
import table.SectionTableBuilder
import table.TableRow

import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.substituteBatter
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.PlayerGameStats
import com.selterex.domain.model.team.Team

import java.util.Locale

class LineupSectionBuilder(
    val builder: SectionTableBuilder,
    val sectionIndex: Int,
    val section: PlayerGameStatSection,
    val players: List<PlayerGameStats>,
    val homeTeam: Team?,
) : () -> Unit {
    override fun invoke() {
        // The section index keeps header ids distinct across sections. Locale.ROOT keeps the
        // uppercased label independent of the device locale.
        val sectionHeader = SectionHeader(
            id = "header-$sectionIndex",
            label = section.label.uppercase(Locale.ROOT),
            cells = section.headers.map { Cell(it) }.toImmutable(),
        )
        builder.add(sectionHeader)

        players.forEachIndexed { playerIndex, player ->
            val rowNumber = playerIndex + 1
            // Only section index 0 shows row numbers, e.g. its third player gets id "row-0-2" and
            // row number "3". Position and jersey are joined by a space, and whichever is null is
            // dropped.
            builder.add(
                TableRow(
                    id = "row-$sectionIndex-$playerIndex",
                    playerInfo = PlayerInfo(
                        name = player.player.firstInitialLast,
                        positionAndNumber = listOfNotNull(player.player.position, player.player.jersey).joinToString(" "),
                        headshotUrl = player.player.headshotUrl(homeTeam),
                        rowNumber = if (sectionIndex == 0) rowNumber.toString() else null,
                        hand = player.player.hand?.toHandIndicator(),
                        isSubstitute = player.player.substituteBatter,
                    ),
                    cells = player.stats.map { Cell(it) }.toImmutable(),
                ),
            )
        }
    }
}
