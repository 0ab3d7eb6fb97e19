package com.selterex.app.compose.screen.schedule

import com.selterex.database.dao.KeyValueDao

/** Stores [json] under [key] in the key-value table. */
suspend fun KeyValueDao.putValue(key: String, json: String) = put(key, json)
