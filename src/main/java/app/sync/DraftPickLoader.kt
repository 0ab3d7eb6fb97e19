package app.sync

import com.selterex.domain.model.draft.DraftPick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class DraftPickLoader(
    private val repo: ScoresRepository,
    private val teamId: Int,
    private val round: Int,
) : suspend () -> Result<DraftPick?> {
    override suspend fun invoke() = load()

    /**
     * Any exception from the fetch, except cancellation, ends up in the Result instead of being
     * thrown.
     */
    suspend fun load(): Result<DraftPick?> =
        runCatching {
            withContext(repo.draftApi.dispatcher) {
                repo.draftApi.fetchDraftPick(teamId, round)
            }
        }.onFailure { if (it is CancellationException) throw it }
}
