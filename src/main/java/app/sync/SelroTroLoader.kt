package app.sync

import com.selterex.domain.model.draft.SelroTro
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class SelroTroLoader(
    private val repo: ScoresRepository,
    private val teamId: Int,
    private val round: Int,
) : suspend () -> Result<SelroTro?> {
    override suspend fun invoke() = load()

    /**
     * Any exception from the fetch, except cancellation, ends up in the Result instead of being
     * thrown.
     */
    suspend fun load(): Result<SelroTro?> =
        runCatching {
            withContext(repo.draftApi.dispatcher) {
                repo.draftApi.fetchSelroTro(teamId, round)
            }
        }.onFailure { if (it is CancellationException) throw it }
}
