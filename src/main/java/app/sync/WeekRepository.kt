package app.sync

import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.domain.model.league.Week
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** WeekRepository by the name TeamRepository and the game screen give it. */
typealias RemoteConfig = WeekRepository

/** Each league's weeks, stored as JSON under "weeks-<leagueId>" and coded by WeekEncoder and WeekDecoder. */
class WeekRepository(private val store: CacheDao, private val codecSource: JsonSerializer) {
    /** Empty when none are stored or they don't read back. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchWeeks(leagueId: Int): List<Week> {
        val text = store.get("weeks-$leagueId") ?: return emptyList()
        val decode = WeekDecoder(codecSource, text, null) as suspend CoroutineScope.() -> Collection<Week>?
        return withContext(Dispatchers.IO, decode).orEmpty().toList()
    }

    suspend fun saveWeeks(leagueId: Int, weeks: Set<Week>) {
        val encode = WeekEncoder(codecSource, weeks, null) as suspend CoroutineScope.() -> String?
        withContext(Dispatchers.IO, encode)?.let { store.put("weeks-$leagueId", it) }
    }
}
