/*
 * Persists schedule filters as one JSON list under the "scheduleFilters" key of a key-value table,
 * and updates an in-memory filter cache on every save.
 */
package com.selterex.data.repository

import com.selterex.app.compose.screen.game.AlarmNotificationMapper
import com.selterex.app.compose.screen.schedule.putValue
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.KeyValueDao
import com.selterex.domain.model.schedule.filter.ScheduleFilter
import com.selterex.domain.model.schedule.filter.ScheduleFilterCache
import com.selterex.domain.model.schedule.filter.ScheduleFilters

class ScheduleFilterDataRepository(
    private val keyValueDao: KeyValueDao,
    private val jsonSerializer: JsonSerializer,
    private val filterCache: ScheduleFilterCache,
) {

    suspend fun filterList(): List<ScheduleFilter> {
        // A missing key and JSON the serializer cannot read both give an empty list.
        val json = keyValueDao.get("scheduleFilters")
            ?: return emptyList()
        return jsonSerializer.deserialize(json, ScheduleFilter::class.java)
            ?: emptyList()
    }

    suspend fun save(filters: ScheduleFilters) {
        filterCache.set(filters)
        val list = AlarmNotificationMapper.toList(filters)
        // An empty filter set deletes the key instead of storing an empty JSON list, so filterList
        // then finds nothing and returns empty.
        if (list.isEmpty()) {
            keyValueDao.delete("scheduleFilters")
            return
        }
        // If serialization returns null, the previously stored value stays, while the cache
        // already holds the new filters.
        jsonSerializer.serialize(list, ScheduleFilter::class.java)?.let {
            keyValueDao.putValue("scheduleFilters", it)
        }
    }
}
