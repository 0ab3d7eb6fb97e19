package app.sync

import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection

internal fun cacheSectionsInMemory(
    repository: TeamStatsRepository,
    key: String,
): (List<TeamSeasonStatsSection>) -> Unit = {
    repository.memoryCache.put(it, key)
}

/**
 * Returns the sections of a response, marking the key as fresh when there are any.
 */
internal fun sectionsOf(
    repository: TeamStatsRepository,
    key: String,
): (TeamSeasonStatsResponse) -> List<TeamSeasonStatsSection>? = { response ->
    if (!response.sections.isNullOrEmpty()) {
        // The key is marked fresh only when sections exist. Null or empty responses return null
        // and leave the expiry untouched.
        repository.expiry.markUpdated(key)
        response.sections
    } else {
        null
    }
}
