package com.selterex.data.repository

import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.KeyValueDao
import kotlinx.coroutines.sync.Mutex

/** The ad waterfalls, stored as JSON; reads and writes are the extensions beside this file. */
class WaterfallDataRepository(internal val keyValueDao: KeyValueDao, internal val jsonSerializer: JsonSerializer) {
    internal val mutex = Mutex()
}
