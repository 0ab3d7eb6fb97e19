package app.gamedetail

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.availableBoxscore
import com.selterex.domain.model.game.availablePlays
import com.selterex.domain.model.game.availableRecap
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isComplete
import com.selterex.domain.model.game.plays.isPenalty
import header.HeaderData
import kotlinx.collections.immutable.ImmutableList
import toolbar.Widget

/** The game screen's pages, in the order TabChangeTracker names them. */
enum class GameTab { Matchup, Odds, Injuries, Lineups, Plays, Scores, Penalties, GameStats, Recap }

/** The tabs [game] has data for, in their order on screen; the odds only when the settings show them. */
fun tabsFor(game: Game, showOdds: Boolean): List<GameTab> = buildList {
    if (!game.isComplete()) add(GameTab.Matchup)
    if (game.lines != null && showOdds) add(GameTab.Odds)
    if (!game.isComplete()) add(GameTab.Injuries)
    if (game.preview?.lineup != null) add(GameTab.Lineups)
    if (game.hasStarted && game.availablePlays) {
        add(GameTab.Plays)
        add(GameTab.Scores)
    }
    if (game.plays?.plays.orEmpty().any { it.isPenalty }) add(GameTab.Penalties)
    if (game.availableBoxscore) add(GameTab.GameStats)
    if (game.availableRecap) add(GameTab.Recap)
}

/** The game screen's state: header, toolbar, the opening tab, the tabs, the football field and the last play. */
data class State(
    val header: HeaderData,
    val toolbar: Widget,
    val tab: GameTab,
    val tabs: ImmutableList<GameTab>,
    val fieldState: Any?,
    val lastPlay: String?,
)
