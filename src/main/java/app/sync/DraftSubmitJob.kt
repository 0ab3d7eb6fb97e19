/*
 * Encodes a draft response on the IO dispatcher, then saves the encoded form in the repository's
 * store under this job's cache key.
 */
package app.sync

import com.selterex.domain.response.DraftResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftSubmitJob(
    private val repository: EventRepository,
    private val cacheKey: String
) {

    suspend operator fun invoke(response: DraftResponse) {
        val serialized = withContext(Dispatchers.IO) {
            repository.serializer.encode(response)
        }
        repository.store.save(cacheKey, serialized)
    }

}
