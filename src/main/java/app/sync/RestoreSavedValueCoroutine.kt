package app.sync

import com.selterex.domain.response.DraftResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the raw value stored under [key] and decodes it on the IO
 * dispatcher; returns null when nothing is stored.
 */
internal suspend fun EventRepository.restoreSavedValue(key: String): Any? {
    // The read runs on the caller's dispatcher, and only decoding moves to IO.
    val raw = store.read(key) ?: return null
    return withContext(Dispatchers.IO) {
        serializer.decode<DraftResponse>(raw)
    }
}
