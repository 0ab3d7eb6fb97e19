package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A missing stored copy or a null parse result leaves recordsState unchanged.
 */
internal suspend fun TeamRecordsRepository.loadTeamRecords() {
    val recordsJson = diskCache.get("team-records") ?: return
    val records = withContext(Dispatchers.IO) { codec.getRecords(recordsJson) } ?: return
    recordsState.value = records
}
