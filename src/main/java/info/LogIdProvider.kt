package info

import com.selterex.database.dao.KeyValueDao
import java.util.UUID

/** The id this install is known by in the backend's logs: made once at random and kept in [store]. */
class LogIdProvider(private val store: KeyValueDao) {
    suspend fun fetchResponse(): String =
        store[KEY] ?: UUID.randomUUID().toString().also { store.put(KEY, it) }

    private companion object {
        const val KEY = "log_id"
    }
}
