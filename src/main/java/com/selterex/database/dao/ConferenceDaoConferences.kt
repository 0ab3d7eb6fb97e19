/*
 * Loads all stored conferences by handing a cursor over the json column of every conference row to
 * fetchConferences.
 */
package com.selterex.database.dao

import com.selterex.domain.model.league.Conference

import kotlinx.coroutines.withContext

suspend fun ConferenceDao.conferences(): List<Conference> = withContext(dispatcher) {
    fetchConferences(
        dbHelper.readableDatabase.rawQuery(
            "SELECT json FROM conference",
            arrayOf()
        )
    )
}
