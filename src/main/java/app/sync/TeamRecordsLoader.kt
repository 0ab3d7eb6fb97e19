package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null response or null parse result leaves recordsState unchanged.
 */
internal suspend fun TeamRecordsRepository.loadTeamRecords() {
    val recordsJson = api.get("team-records") ?: return
    val records = withContext(Dispatchers.IO) { cache.getRecords(recordsJson) } ?: return
    recordsState.value = records
}
