/*
 * Wraps a local-source query for the games on one date as a suspend scope task that returns them.
 */
package app.sync

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

internal fun gamesForDateTask(
    repository: GameRepository,
    date: LocalDate,
): suspend CoroutineScope.() -> List<Game> = {
    repository.localSource.gamesOn(date)
}
