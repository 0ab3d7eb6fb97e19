package com.selterex.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.EventSendJob
import app.sync.PriceEventSender
import kotlinx.coroutines.coroutineScope

/** Sends the queued analytics events to the backend; a failed send keeps them for the next run. */
class SelteRexAnalyticsWorker(context: Context, params: WorkerParameters, private val events: PriceEventSender) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        coroutineScope { EventSendJob(events, "android", "analytics")(this) }
        return Result.success()
    }
}
