package app.remote

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import push.PushNotificationService

/** Sends the whole set of alarms with the push token to the backend; true when it accepted them. */
class PushSender(private val service: PushNotificationService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun sendToken(token: String, debugId: String, alarms: Map<AlarmKey, Alarm>): Boolean =
        service.send(token, debugId, alarms)
}
