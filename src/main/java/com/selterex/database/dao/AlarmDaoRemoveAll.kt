/*
 * Deletes alarm rows through a compound_id inequality filter and returns the count of deleted
 * rows.
 */
package com.selterex.database.dao

internal suspend fun AlarmDao.removeAll(): Int = databaseHelper.writableDatabase.run {
    delete("alarm", "compound_id!=?", arrayOf(""))
}
