package com.selterex.app.provider

import android.content.Context
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.schedule.SeasonSchedule

/** The season schedule bundled with the app, R.raw.league. */
class SeasonScheduleFileStore(val context: Context, val jsonSerializer: JsonSerializer) {
    /** Null when the file doesn't read as a season schedule. */
    suspend fun seasonSchedule(): SeasonSchedule? = SeasonScheduleFileStoreSeasonSchedule(this)()
}
