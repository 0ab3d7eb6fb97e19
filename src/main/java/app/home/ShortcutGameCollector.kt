/*
 * Removes stale game alarms from the stored settings, reaching the settings and game repository
 * through ShortcutSyncObserver. It loads all alarms, keeps only game alarm keys and fetches each
 * game in turn. Stale keys go to cleanAlarms in one call.
 */
package app.home

import app.logging.Logger
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.game.isCancelled
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.startDay
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class ShortcutGameCollector(
    private val cleaner: ShortcutSyncObserver,
) {

    suspend fun CoroutineScope.collect() {
        val alarms = cleaner.settings.loadAlarms()
        if (alarms.isEmpty()) return

        // Any failure while fetching or cleaning is logged and swallowed, and the info log below
        // still runs.
        runCatching {
            val yesterday = LocalDate.now().minusDays(1)
            alarms.keys
                .filterIsInstance<AlarmKey.GameAlarm>()
                // Stale alarms: the game is gone, or it started before yesterday and is over
                .filter { alarmKey ->
                    val game = cleaner.gameRepository.fetchGames(alarmKey.gameId)
                    // && binds tighter than ||, so a missing game is stale on its own, and a
                    // finished game is stale only if it started before yesterday.
                    game == null ||
                            game.startDay.isBefore(yesterday) &&
                            (game.isCompleteOrForfeit || game.isCancelled())
                }
                .takeIf(List<*>::isNotEmpty)
                ?.toSet()
                ?.let { cleaner.settings.cleanAlarms(it) }
        }
            .onFailure { Logger.error(2, null, it, Logger.tag(this@collect)) }

        Logger.info(Logger.tag(this@collect), "alarms cleaned", false)
    }
}
