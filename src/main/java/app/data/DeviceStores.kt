package app.data

import android.content.Context
import android.content.SharedPreferences
import app.serialization.AdConfigStore
import app.sync.PurchasePreferences
import com.selterex.data.repository.AppConfigDataRepository
import com.selterex.datastore.AppConfigDataStore
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.config.SessionId
import com.selterex.domain.model.config.TeamScheduleType
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.theme.Theme
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/** A preferences file of the device; its users move reads and writes onto [dispatcher]. */
open class DevicePreferences(context: Context, name: String) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    protected val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    /** A null value removes the key. */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    protected fun long(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0) else null

    protected fun putLong(key: String, value: Long?) =
        prefs.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()

    protected fun bool(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    protected fun <T> flowOf(read: () -> T): Flow<T> = flow { emit(read()) }

    /** Like [flowOf], and again each time [key] is written. */
    protected fun <T> flowOf(key: String, read: () -> T): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(read()) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(read())
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** A stored flag, null while none is stored; the settings screen's toggles read and write them. */
    fun flag(key: String): Boolean? = bool(key)

    fun putFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

/**
 * The app's configuration state: the keys it has recorded (migrations done) and removed, when the
 * review prompt was asked for and when the app was first launched, and the favourites older
 * versions stored as a JSON list of team ids.
 */
class ConfigDataSource(context: Context, private val serializer: AdConfigStore) :
    DevicePreferences(context, "configuration") {
    /** The app configuration's DataStore (AppConfiguration), where the schedule's reset key is kept. */
    internal val appConfig = AppConfigDataRepository(AppConfigDataStore(context))

    val configFlow: Flow<Set<String>?> = flowOf { readKeys() }

    fun readKeys(): Set<String>? = prefs.getStringSet("keys", null)

    fun writeKeys(keys: Set<String>) = prefs.edit().putStringSet("keys", keys).apply()

    fun readDeletedKeys(): Set<String>? = prefs.getStringSet("deleted-keys", null)

    fun deleteKeys(keys: Set<String>) = prefs.edit().putStringSet("deleted-keys", keys).apply()

    /** Set by the backend's configuration: whether the app may ask for a review. */
    fun showAppReview(): Boolean = bool("show-app-review") ?: false

    fun lastReview(): Long? = long("last-review")

    fun saveLastReview(millis: Long) = putLong("last-review", millis)

    fun firstLaunch(): Long? = long("first-launch")

    fun saveFirstLaunch(millis: Long) = putLong("first-launch", millis)

    /** When the app's data was last synced and last updated, epoch milliseconds. */
    fun loadLastSync(): Long? = long("last-sync")

    fun loadLastUpdate(): Long? = long("last-update")

    fun loadFavorites(): List<Int>? = getString("favorites")?.let { serializer.decode<List<Int>>(it) }

    /** The alert dialog and sheet of the backend's last app update; a null one is removed. */
    fun saveAlerts(dialog: AlertInfoDialog?, sheet: AlertInfoSheet?) {
        putString("alert-dialog", dialog?.let { serializer.encode(it) })
        putString("alert-sheet", sheet?.let { serializer.encode(it) })
    }

    fun alertDialog(): AlertInfoDialog? = getString("alert-dialog")?.let { serializer.decode<AlertInfoDialog>(it) }

    fun alertSheet(): AlertInfoSheet? = getString("alert-sheet")?.let { serializer.decode<AlertInfoSheet>(it) }
}

/** The user's settings on the device. */
class SettingsDataSource(context: Context) : DevicePreferences(context, "settings"), PurchasePreferences {
    private val json = Json { ignoreUnknownKeys = true }

    val favoriteTeamSetting: Flow<ModeSetting?> = flowOf { ModeSetting.entries.find { it.key == getString("mode") } }
    val scoreDisplaySetting: Flow<Theme?> = flowOf { getTheme() }
    val showAdsSetting: Flow<Boolean?> = flowOf { getShowAds() }
    val scheduleTypeSetting: Flow<TeamScheduleType?> =
        flowOf { TeamScheduleType.entries.find { it.key == getString("team-schedule-type") } }
    val leadersSetting: Flow<LeadersFilter?> = flowOf("bririro-filter") {
        getString("bririro-filter")?.split("-")?.let { (type, filter) ->
            LeadersFilter(LeadersFilter.Type.valueOf(type), LeadersFilter.Filter.valueOf(filter))
        }
    }
    val notificationsSetting: Flow<ChannelSetting?> = flowOf { ChannelSetting.entries.find { it.key == getString("channel") } }
    val dataSettings: Flow<Boolean?> = flowOf { bool("data-saver") }
    val favoriteTeamIds: Flow<Set<Int>?> = flowOf { favoriteIds() }

    /** The favourite teams as the app shortcuts read them, and the pro-user flag, by their callers' names. */
    val shortcutFavorites = StoredValue { favoriteIds() }
    val teamsRepository = StoredValue { loadIsProUser() }

    private fun favoriteIds() = prefs.getStringSet("favorites", null)?.map(String::toInt)?.toSet()

    fun saveFavorites(ids: Set<Int>) = prefs.edit().putStringSet("favorites", ids.map(Int::toString).toSet()).apply()

    /** The game an app shortcut opens; null clears it. */
    fun setShortcutAction(gameId: Int?) = putString("shortcut-game", gameId?.toString())

    fun setTheme(theme: Theme) = putString("theme", json.encodeToString(Theme.serializer(), theme))

    fun getTheme(): Theme? = getString("theme")?.let { json.decodeFromString(Theme.serializer(), it) }

    /** Whether ads show: one stored fact with [loadAdsRemoved], none until a purchase has been verified. */
    fun getShowAds(): Boolean? = loadAdsRemoved()?.not()

    /** Whether scores show before a game is over; shown unless the settings hide today's scores. */
    fun readShowScores(): Boolean = loadFeatureEnabled() != true

    fun loadIsLoaded(): Boolean? = bool("loaded")

    fun loadTabIndex(): Int? = if (prefs.contains("tab")) prefs.getInt("tab", 0) else null

    fun loadIsProUser(): Boolean? = bool("pro-user")

    fun loadFeatureEnabled(): Boolean? = bool("feature-enabled")

    /** Whether the app's tips may show. */
    fun loadTipsEnabled(): Boolean? = bool("tips")

    /** Whether the server has verified a remove-ads purchase; kept by PurchaseRepository. */
    fun loadAdsRemoved(): Boolean? = bool("ads-removed")

    override suspend fun setPurchased(purchased: Boolean) = prefs.edit().putBoolean("ads-removed", purchased).apply()

    /** Every setting back to its default, but the theme. */
    fun resetSettings() = prefs.edit().apply { prefs.all.keys.minus("theme").forEach(::remove) }.apply()
}

/** One stored setting, read on each call. */
class StoredValue<T>(private val read: () -> T) {
    fun load(): T = read()

    fun getTeamsForLeague(): T = read()
}

typealias SettingsStore = SettingsDataSource

fun readTipFlag(source: SettingsStore): Boolean? = source.loadTipsEnabled()

/** The session the app's logs belong to: its ids, its seed and when the app last went to the background. */
class LogDataSource(context: Context) : DevicePreferences(context, "log") {
    fun loadSessionId(): String? = getString("session-id")

    fun saveSessionId(id: SessionId) = putString("session-id", id.value)

    fun loadTimestamp(): Long? = long("background-since")

    fun processTimestamp(millis: Long?) = putLong("background-since", millis)

    fun getSeed(): Int? = long("seed")?.toInt()

    fun setSeed(seed: Int) = putLong("seed", seed.toLong())

    fun getSessionId(): String? = getString("log-session-id")

    fun setSessionId(id: String) = putString("log-session-id", id)
}

// The configuration's tip cache: the tip items it keeps, and the dismissed keys a refresh clears.
fun clearTipCache(source: ConfigDataSource) = source.putString("tip-cache", null)

fun loadCachedTips(source: ConfigDataSource): Any? = source.getString("tip-cache")

fun refreshDataSource(source: ConfigDataSource) = source.deleteKeys(emptySet())

typealias PushTokenStore = com.selterex.datastore.PushTokenDataStore
