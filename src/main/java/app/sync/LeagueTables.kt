/*
 * Each function forwards to one table call; fetchDivisions and loadDivisions both read every row,
 * and clear and clearDivisions both empty the table. The by-id functions delete through the
 * writable database on the source's dispatcher.
 */
package app.sync

import app.settings.ConferenceApi
import app.source.DivisionSource
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.withContext

// The conference and division tables' calls under the names ConferenceRepository,
// DivisionRepository and DivisionDataSource give them. A write by id removes that row.

internal suspend fun ConferenceApi.fetchConferences() = getAll()

internal suspend fun ConferenceApi.refreshConferences() = deleteAll()

internal suspend fun ConferenceApi.refreshConferenceById(id: Int) = withContext(dispatcher) {
    // The id is bound as an argument; a missing id deletes nothing.
    dbHelper.writableDatabase.delete("conference", "id=?", arrayOf(id.toString()))
}

internal suspend fun ConferenceApi.saveConferences(conferences: List<com.selterex.domain.model.league.Conference>) = insertAll(conferences)

internal suspend fun DivisionSource.fetchDivisions() = getAll()

internal suspend fun DivisionSource.loadDivisions() = getAll()

internal suspend fun DivisionSource.setDivisions(divisions: List<Division>) = insertAll(divisions)

internal suspend fun DivisionSource.replaceDivisions(divisions: List<Division>) {
    // Deleting first means no row outside the given list remains after the insert.
    deleteAll()
    insertAll(divisions)
}

internal suspend fun DivisionSource.selectDivision(id: Int) = withContext(dispatcher) {
    dbHelper.writableDatabase.delete("division", "id=?", arrayOf(id.toString()))
}

internal suspend fun DivisionSource.clear() = deleteAll()

internal suspend fun DivisionSource.clearDivisions() = deleteAll()
