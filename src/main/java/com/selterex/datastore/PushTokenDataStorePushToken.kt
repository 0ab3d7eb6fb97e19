package com.selterex.datastore

import com.selterex.app.compose.screen.schedule.log
import com.selterex.app.compose.screen.schedule.logTag
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Returns the stored push token, or null if none is stored or the read failed; a failed read is
 * logged.
 */
internal suspend fun PushTokenDataStore.pushToken(scope: CoroutineScope): PushToken? {
    return try {
        // Reads one snapshot. Whatever toPushToken returns, including null, is passed back with no
        // default substituted.
        dataStore.data.map { it.toPushToken() }.first()
    } catch (e: Throwable) {
        log(6, null, e, scope.logTag(), false)
        null
    }
}
