/*
 * Loads every division by handing a cursor over all division columns to fetchDivisions.
 */
package com.selterex.database.dao

import com.selterex.domain.model.league.Division

import kotlinx.coroutines.withContext

suspend fun DivisionDao.divisions(): List<Division> = withContext(dispatcher) {
    fetchDivisions(
        dbHelper.readableDatabase.rawQuery("SELECT * FROM division", arrayOf())
    )
}
