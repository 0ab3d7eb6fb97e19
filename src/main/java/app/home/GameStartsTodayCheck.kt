/*
 * Returns true only if the feature flag loads as enabled and the game's start day passes the date
 * range check.
 */
package app.home

import app.dates.DateRangeCheck
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.startDay
import kotlinx.coroutines.withContext

class GameStartsTodayCheck(
    private val viewModel: SettingsViewModel,
    private val game: Game,
) {

    suspend fun check(): Boolean {
        // Because of &&, the date check is skipped when the flag is false.
        return withContext(viewModel.dispatcher) {
            IsFeatureEnabledLoader(viewModel).load()
        } && DateRangeCheck.isInRange(game.startDay)
    }
}
