package format

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasStarted

/** "Away 3 @ Home 5" once the game has started, else "Away @ Home". */
fun shareTitle(game: Game): String {
    val away = game.awayTeam?.primaryName.orEmpty()
    val home = game.homeTeam?.primaryName.orEmpty()
    return if (game.hasStarted && game.awayScore != null && game.homeScore != null) {
        "$away ${game.awayScore} @ $home ${game.homeScore}"
    } else {
        "$away @ $home"
    }
}
