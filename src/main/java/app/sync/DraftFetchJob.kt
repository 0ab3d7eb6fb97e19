/*
 * Fetches the draft with the given id from the repository's remote source and returns it, or any
 * thrown error, as a Result.
 */
package app.sync

import com.selterex.domain.response.DraftResponse

class DraftFetchJob(
    private val repository: EventRepository,
    private val draftId: Int
) {

    suspend operator fun invoke(): Result<DraftResponse> {
        return try {
            val draft = repository.remote.fetch(draftId)
            Result.success(draft)
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

}
