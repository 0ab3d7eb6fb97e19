/*
 * Clears the division table and returns the number of deleted rows.
 */
package com.selterex.database.dao

import kotlinx.coroutines.withContext

suspend fun DivisionDao.removeAll(): Int = withContext(dispatcher) {
    dbHelper.writableDatabase.delete("division", null, null)
}
