package app.home

import com.selterex.datastore.RETRIEVED
import com.selterex.datastore.TOKEN
import java.time.Instant
import java.util.logging.Logger
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The names the app.home classes give to classes that stand elsewhere.
typealias AppConfig = SettingsViewModel
typealias RemoteConfiguration = ConfigRepository
typealias AppInfo = app.core.AppInfo
typealias Tracker = app.logging.Tracker
typealias LogDataSource = app.data.LogDataSource
typealias AdApi = app.data.SettingsDataSource
typealias AdConfigStore = app.serialization.AdConfigStore
typealias AppResources = ResourceProvider
typealias TeamFavoritesProvider = FavoritesState
typealias SnackbarDuration = androidx.compose.material3.SnackbarDuration

/** The settings holder of this build when it is a release build; consent requests tell it apart. */
object Release {
    var release: AppConfig? = null
}

/** The settings holder of this build when it is a debug build. */
object Debug {
    var DEBUG: AppConfig? = null
}

/** The logger of the app.home classes. */
internal val logger: Logger = Logger.getLogger("app.home")

internal fun Logger.logInfo(message: String) = info(message)

@Suppress("UNUSED_PARAMETER")
internal fun Logger.logDebug(message: String, flag: Boolean) = fine(message)

operator fun Instant.plus(duration: Duration): Instant = plus(duration.toJavaDuration())

/** Tips wait until the app's settings have been loaded once. */
fun checkLoadedAction(settings: AppConfig): Boolean = settings.isLoaded

/** The ids a session of the app is known by. */
interface IdentityProvider {
    var sessionSeed: Int

    suspend fun getOrCreateSeed(): Int

    suspend fun getOrCreateSessionId(): String

    suspend fun refreshSeed()
}

val com.selterex.domain.model.push.PushToken.value: String get() = token

/** Push upkeep waits while the app is offline. */
fun shouldSkipPushSync(config: ConfigRepository): Boolean = config.isOffline

/** When the stored push token was last fetched, null while there is none. */
val app.data.PushTokenStore.lastSyncDate: Flow<Instant?>
    get() = dataStore.data.map { prefs -> prefs[RETRIEVED]?.takeIf { prefs[TOKEN] != null }?.let(Instant::ofEpochMilli) }

typealias TeamResources = core.TeamResources
