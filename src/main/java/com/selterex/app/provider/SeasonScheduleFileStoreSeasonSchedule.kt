/*
 * Reads the league raw resource as text and deserializes it into a SeasonSchedule with the store's
 * JSON serializer. The reader closes the stream after reading.
 */
package com.selterex.app.provider

import com.sports.schedules.scores.baseball.mlb.R
import com.selterex.domain.model.schedule.SeasonSchedule

internal class SeasonScheduleFileStoreSeasonSchedule(private val store: SeasonScheduleFileStore) {
    suspend operator fun invoke() = run {
        val stream = store.context.resources.openRawResource(R.raw.league)
        store.jsonSerializer.deserialize(stream.bufferedReader().use { it.readText() }, SeasonSchedule::class.java)
    }
}
