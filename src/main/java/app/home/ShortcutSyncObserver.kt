package app.home

import app.sync.GameRepository
import com.selterex.database.dao.AlarmDao
import com.selterex.database.dao.remove
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Keeps the stored alarms in step with the games: alarms of games gone or long over are removed. */
class ShortcutSyncObserver(val settings: AlarmDao, val gameRepository: GameRepository, val dispatcher: CoroutineDispatcher) {
    suspend fun cleanAlarms() = withContext(dispatcher) { with(ShortcutGameCollector(this@ShortcutSyncObserver)) { collect() } }
}

internal suspend fun AlarmDao.loadAlarms() = getAll()

internal suspend fun AlarmDao.cleanAlarms(keys: Set<AlarmKey>) = remove(keys)
