package com.selterex.app.provider

import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.serialization.internal.o0_2

internal class SeasonScheduleFileStoreSeasonSchedule(private val store: SeasonScheduleFileStore) {
    suspend operator fun invoke() = run {
        // The schedule always comes from the app's raw league resource, not from stored files.
        val stream = store.context.resources.openRawResource(R.raw.league)
        store.jsonSerializer.deserialize(o0_2.f(o0_2.o(stream)))
    }
}
