/*
 * Clears alarms only after sending an empty set succeeds; if it fails, local state is left
 * untouched.
 */
package app.sync

import kotlinx.coroutines.sync.withLock

internal suspend fun AlarmNotifier.resetAlarms(): Boolean {
    sendLock.withLock {
        if (!sendAlarms(emptyMap())) return false
        alarmsByKey.clear()
        alarmStore.clear()
        alarmsChangedSignal.emit(Unit)
        return true
    }
}
