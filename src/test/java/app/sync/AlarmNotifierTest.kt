/*
 * Drives the component's AlarmNotifier against the BackendServer: saving alarms, a failed save,
 * resetting, and resending after a new push token. Each check reads the registrations the server
 * received under a token. setUp stores token-1 before every test, and tearDown cancels the
 * component's background scope and clears the token's DataStore. The save helper subscribes to
 * alarmMessages before it calls updateAlarm, then returns the message that the save produced so
 * its success flag can be checked.
 */
package app.sync

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.selterex.datastore.PushTokenDataStore
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application component's alarms and push token against the app's database and the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AlarmNotifierTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = appComponent()
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val tokens = component.pushTokenRepository.get() as PushTokenRepository
    private lateinit var notifier: AlarmNotifier

    private val gameKey = AlarmKey.GameAlarm(1001)
    private val teamKey = AlarmKey.TeamAlarm(101)
    /**
     * Every save passes this same message; only the success flag of what comes back is checked.
     */
    private val update = AlarmMessage(AlarmMessage.Type.Update, 102, 101)

    @Before
    fun setUp() = runBlocking {
        notifier = component.alarmNotifier.get() as AlarmNotifier
        tokens.saveToken(PushToken("token-1"))
    }

    @After
    fun tearDown() {
        (component.backgroundScope.get() as CoroutineScope).cancel()
        // The token's DataStore lives as long as the process.
        runBlocking { PushTokenDataStore(context).dataStore.edit { it.clear() } }
    }

    /** Saves through updateAlarm and returns the message the screens are told. */
    private suspend fun save(alarm: Alarm, key: AlarmKey): AlarmMessage = CoroutineScope(Dispatchers.IO).run {
        // An undispatched start subscribes before updateAlarm runs; a normally launched collector
        // could subscribe after the message is emitted and miss it.
        val message = async(start = CoroutineStart.UNDISPATCHED) { notifier.alarmMessages.first() }
        notifier.updateAlarm(alarm, false, key, update)
        message.await()
    }

    @Test
    fun savingAnAlarmSendsTheSetWithTheTokenAndStoresIt() = runBlocking {
        // A game alarm and then a team alarm build up one set: the registration holds one id in
        // each list, and the store keys each alarm by its AlarmKey.
        assertTrue(save(Alarm(score = true), gameKey).success)
        assertTrue(save(Alarm(gameEnd = true), teamKey).success)

        val registration = backend.registrations.getValue("token-1")
        assertEquals(listOf(1001), registration.gameNotifications.map { it.id })
        assertEquals(listOf(101), registration.teamNotifications.map { it.id })
        assertEquals(mapOf(gameKey to Alarm(score = true), teamKey to Alarm(gameEnd = true)), notifier.alarmStore.getAll())
    }

    @Test
    fun aFailedSendKeepsTheStoredAlarmsAndReportsTheFailure() = runBlocking {
        save(Alarm(score = true), gameKey)
        // Every send after this point fails.
        backend.stop()

        // The failed team alarm is neither stored nor returned by getAlarm, while the earlier game
        // alarm stays as it was.
        assertFalse(save(Alarm(gameEnd = true), teamKey).success)
        assertEquals(mapOf(gameKey to Alarm(score = true)), notifier.alarmStore.getAll())
        assertEquals(null, notifier.getAlarm(teamKey))
    }

    @Test
    fun resettingSendsAnEmptySetAndClearsTheAlarms() = runBlocking {
        save(Alarm(score = true), gameKey)

        // True here means the server took the empty set, after which both the registration and the
        // store are empty.
        assertTrue(notifier.resetAlarms())
        assertTrue(backend.registrations.getValue("token-1").gameNotifications.isEmpty())
        assertTrue(notifier.alarmStore.getAll().isEmpty())
    }

    @Test
    fun aNewPushTokenResendsTheStoredAlarms() = runBlocking {
        save(Alarm(score = true), gameKey)
        // Loads the stored alarms before the token changes, so there is something to resend.
        notifier.loadAlarms()
        // Puts token-2 where the messaging library keeps its token, so syncPushToken sees a token
        // that differs from the saved token-1.
        context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).edit().putString("token", "token-2").commit()

        // Play services' token task hands its result to the main thread, which the test drives.
        CoroutineScope(Dispatchers.IO).launch { tokens.syncPushToken() }
        // Polls for up to 5 s, idling the main looper every 20 ms, until the backend holds a
        // registration under the new token.
        withTimeout(5_000) {
            while (!backend.registrations.containsKey("token-2")) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        // The game alarm saved under the old token arrives under token-2.
        assertEquals(listOf(1001), backend.registrations.getValue("token-2").gameNotifications.map { it.id })
    }
}
