/*
 * Keeps a session id in LogDataSource across restarts and background periods, acting as a
 * lifecycle observer. onStop records the moment the app went to the background. onStart then
 * either starts a fresh session or keeps the current one and clears that timestamp. getSessionId
 * returns the stored id, or creates and saves one if none exists.
 */
package app.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.LogDataSource
import com.selterex.domain.model.config.SessionId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.time.Duration.Companion.minutes

class SessionManager(
    private val logDataSource: LogDataSource,
    private val scope: CoroutineDispatcher,
) : DefaultLifecycleObserver {

    private val sessionTimeout = 30.minutes

    suspend fun createSessionId(): SessionId {
        val sessionId = SessionId(UUID.randomUUID().toString())
        logDataSource.saveSessionId(sessionId)
        return sessionId
    }

    suspend fun getSessionId(): SessionId =
        logDataSource.loadSessionId()
            ?.let(::SessionId)
            ?: createSessionId()

    /**
     * Example: stopped at time t and started again at t plus 29 minutes keeps the id and clears
     * the timestamp, while at t plus 31 minutes a new id is saved.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Work runs on the injected dispatcher inside the owner's lifecycleScope.
        owner.lifecycleScope.launch(scope) {
            val sessionId = logDataSource.loadSessionId()
            if (sessionId == null) {
                createSessionId()
            } else {
                val timestamp = logDataSource.loadTimestamp()
                // A session expires once the app stayed in the background longer than the timeout
                if (timestamp != null && System.currentTimeMillis() > timestamp + sessionTimeout.inWholeMilliseconds) {
                    createSessionId()
                } else {
                    logDataSource.processTimestamp(null)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(scope) {
            val timestamp = System.currentTimeMillis()
            logDataSource.processTimestamp(timestamp)
        }
    }
}
