package week

import app.sync.WeekRepository
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Week

/** The week the game belongs to, null for a game outside the league's weeks. */
suspend fun weekFor(weekRepository: WeekRepository, game: Game): Week? =
    game.weekId?.let { id -> weekRepository.fetchWeeks(game.leagueId).firstOrNull { it.weekId == id } }
