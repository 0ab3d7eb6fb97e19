/*
 * Passes the notifier's alarmsByKey to sendAlarms each time it is invoked.
 */
package app.sync

import com.selterex.domain.model.push.PushToken

class PushTokenSync(private val syncer: AlarmNotifier) {

    suspend operator fun invoke(token: PushToken) {
        syncer.sendAlarms(syncer.alarmsByKey)
    }
}
