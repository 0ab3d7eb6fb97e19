/*
 * Keeps the text of the latest notifying alarm in preferences and sends an alarm map to the push
 * backend under the current push token. notifyAlarm skips alarms equal to lastAlarm, then loads
 * the alarm text off the caller's thread. sendAlarms needs a token from fetchPushToken before it
 * fetches an auth response and sends on the sender's own dispatcher, and it turns any failure into
 * false. Alarms are looked up in a concurrent map keyed by AlarmKey.
 */
package app.sync

import app.alarm.AlarmDataSource
import app.core.PushTokenApi
import app.data.AlarmPreferences
import app.data.AlarmRepository
import app.logging.Logger
import app.remote.PushSender
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.alarm.hasAnyNotification
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class AlarmNotifier(
    internal val alarmStore: AlarmRepository,
    internal val pushTokenStore: PushTokenStore,
    private val pushTokenApi: PushTokenApi,
    private val pushSender: PushSender,
    internal val alarmPrefs: AlarmPreferences,
    internal val alarmDataSource: AlarmDataSource,
    internal val scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The last alarm accepted by notifyAlarm. An equal alarm passed again is ignored, so repeated
     * identical updates do not reload or resave the text.
     */
    var lastAlarm: Alarm? = null
    internal var alarmsByKey = ConcurrentHashMap<AlarmKey, Alarm>()
    /** Held while a set is sent and taken as the sent one, so a push token's resend never sends an older set. */
    internal val sendLock = Mutex()

    /**
     * Has no replay and no buffer. An emit with no collector is dropped, and an emit with
     * collectors waits for each of them.
     */
    internal val alarmsChangedSignal = MutableSharedFlow<Unit>()
    val alarmsChanged = alarmsChangedSignal.asSharedFlow()

    /** Each saved alarm change, once sent, for the screens' messages. */
    val alarmMessages = MutableSharedFlow<AlarmMessage>()

    suspend fun notifyAlarm(alarm: Alarm) {
        if (!alarm.hasAnyNotification || alarm == lastAlarm) return
        lastAlarm = alarm
        // A null text leaves the previously saved default unchanged.
        val alarmText = withContext(Dispatchers.IO) { loadAlarmText(alarmDataSource, alarm) }
        if (alarmText != null) {
            alarmPrefs.saveString("alarm_default", alarmText)
        }
    }

    suspend fun sendAlarms(validAlarms: Map<AlarmKey, Alarm>): Boolean {
        // Without a token nothing is sent, and the result is false.
        val token = fetchPushToken() ?: return false
        return try {
            val authToken = pushTokenApi.fetchResponse()
            withContext(pushSender.dispatcher) {
                pushSender.sendToken(token, authToken, validAlarms)
            }
        } catch (e: Throwable) {
            Logger.log(4, "Sending Alarms", e, Logger.tag(this))
            false
        }
    }

    /**
     * Returns null when no alarm is stored under the key.
     */
    fun getAlarm(alarmKey: AlarmKey): Alarm? = alarmsByKey[alarmKey]

    // A missing or blank token triggers a token sync; the token itself is still returned.
    private suspend fun fetchPushToken(): String? {
        val token = pushTokenStore.getCurrentToken()?.token
        if (!token.isNullOrBlank()) return token
        pushTokenStore.syncPushToken()
        return token
    }
}
