package app.storage

import com.selterex.database.dao.scheduleDays

/** The days that have stored games, earliest first. */
class DailyScheduleQuery(private val source: GameStorage) {
    suspend fun load() = source.scheduleDays()
}
