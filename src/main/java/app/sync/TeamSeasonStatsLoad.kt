/*
 * Builds a suspend lambda that reads a key from the repository's disk cache and decodes the stored
 * team season stats sections on the IO dispatcher, or returns null when nothing is stored.
 */
package app.sync

import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads team season stats sections stored on disk under [key].
 */
internal fun loadCachedSectionsTask(
    repository: TeamStatsRepository,
    key: String,
): suspend () -> List<TeamSeasonStatsSection>? = {
    val codec = repository.codec
    val json = repository.diskCache.read(key)
    if (json == null) {
        null
    } else {
        withContext(Dispatchers.IO) { codec.decodeTeamSeasonStatsSections(json) }
    }
}
