package app.home

import app.core.AppInfo
import app.core.ExpiringCache
import app.data.ConfigDataSource
import com.selterex.data.repository.AppConfigSaver
import com.selterex.data.repository.AppConfigurationFlowLoader
import com.selterex.domain.model.config.AppConfiguration
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.app.isCollegeOnly
import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Data class to hold loaded configuration state.
 */
data class ConfigState(
    val isFetched: Boolean,
    val isOffline: Boolean,
    val dismissedKeys: Set<String>
)

/**
 * Repository for the configuration state and the stored key sets.
 * Configuration state is kept in a cache that expires after 20 minutes.
 */
class ConfigRepository(
    val dataSource: ConfigDataSource,
    private val appInfo: AppInfo,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    var isFetched = false
    var isOffline = false
    var dismissedKeys: Set<String>? = null
    var refreshRequested = false

    /**
     * Entries expire 20 minutes after being set; load() then yields null until the next save().
     */
    private val cache: ExpiringCache<ConfigState> = ExpiringCache(20.minutes)
    private val isCollegeOnly = !appInfo.app.isCollegeOnly()

    val configFlow = dataSource.configFlow.map { it }

    /**
     * Returns the cached config state, if it hasn't expired.
     */
    suspend fun load(): ConfigState? = withContext(dispatcher) {
        cache.get()
    }

    suspend fun save(key: String) {
        withContext(dispatcher) {
            // Builds the state from the current fields plus the key. A null dismissedKeys becomes
            // a one-element set. Only the cache changes; the dismissedKeys field stays as it was.
            cache.set(ConfigState(isFetched, isOffline, dismissedKeys = dismissedKeys?.plus(key) ?: setOf(key)))
        }
    }

    /**
     * Add a key to the store
     */
    suspend fun addKey(key: String) {
        val keys = dataSource.readKeys()
        // A null read counts as an empty set. The write is skipped when the key is already stored.
        if (keys == null || !keys.contains(key)) {
            val newKeys = keys?.toMutableSet() ?: mutableSetOf()
            newKeys.add(key)
            dataSource.writeKeys(newKeys)
        }
    }

    /**
     * Add a key to the stored set of deleted keys
     */
    suspend fun removeKey(key: String) {
        // Same read-modify-write as addKey, but against the deleted-keys set.
        val keys = dataSource.readDeletedKeys()
        if (keys == null || !keys.contains(key)) {
            val newKeys = keys?.toMutableSet() ?: mutableSetOf()
            newKeys.add(key)
            dataSource.deleteKeys(newKeys)
        }
    }

    /** Reads the recorded keys again; a refresh asked for is then done. */
    fun refresh() {
        dismissedKeys = dataSource.readKeys()
        refreshRequested = false
    }

    /** The server's alert dialog and sheet as the last app update sent them. */
    fun loadAlertDialog(): AlertInfoDialog? = dataSource.alertDialog()

    fun loadAlertSheet(): AlertInfoSheet? = dataSource.alertSheet()

    fun isMigrated(key: String): Boolean = dataSource.readKeys()?.contains(key) == true

    fun showAppReview(): Boolean = dataSource.showAppReview()

    fun lastReview(): Instant? = dataSource.lastReview()?.let(Instant::ofEpochMilli)

    /** The prompt's last showing on record: the first launch. */
    fun lastShown(): Instant? = dataSource.firstLaunch()?.let(Instant::ofEpochMilli)

    fun updateLastReviewTs(millis: Long) = dataSource.saveLastReview(millis)

    fun setFirstLaunchTime(millis: Long) = dataSource.saveFirstLaunch(millis)

    /** The key of the stored schedule's last reset (SeasonScheduleResetter), kept in the app configuration. */
    suspend fun scheduleKey(): String? = AppConfigurationFlowLoader(dataSource.appConfig).load()?.resetKey

    suspend fun saveScheduleKey(key: String) = dataSource.appConfig.let { appConfig ->
        AppConfigSaver(appConfig, (AppConfigurationFlowLoader(appConfig).load() ?: AppConfiguration()).copy(resetKey = key)).save()
    }
}
