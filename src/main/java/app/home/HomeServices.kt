package app.home

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import app.data.SettingsDataSource
import com.sports.schedules.scores.baseball.mlb.R
import app.model.FavoriteSource
import app.repository.ScheduleFiltersProvider
import com.selterex.database.dao.CacheDao
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

/** The app's resources. */
class ResourceProvider(@JvmField val context: Context, val appInfo: AppInfo) {
    val resources: Resources get() = context.resources

    fun getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
    fun formatString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    /** A date as the lists show it, e.g. "Jul 13". */
    fun formatDate(date: java.time.LocalDate): String = date.format(java.time.format.DateTimeFormatter.ofPattern("MMM d"))

    /** A time in the device's 12- or 24-hour format. */
    fun formatTime(dateTime: java.time.LocalDateTime): String =
        dateTime.format(java.time.format.DateTimeFormatter.ofPattern(if (android.text.format.DateFormat.is24HourFormat(context)) "H:mm" else "h:mm a"))
}

/** The app's snackbar messages, for the main screen to show in turn. */
class Messaging(private val context: Context) {
    val messages = MutableSharedFlow<SnackbarState>(extraBufferCapacity = 8)

    fun showMessage(@StringRes message: Int) {
        messages.tryEmit(SnackbarState(context.getString(message)))
    }

    fun show(message: String) {
        messages.tryEmit(SnackbarState(message))
    }

    /** Tells that the notifications permission is needed. */
    fun showPermissionNotice(message: String) = show(message)
    fun show(state: SnackbarState) {
        messages.tryEmit(state)
    }

    /** The general "something went wrong" message. */
    fun showError() = showMessage(R.string.error_message)
    /** Opens the system share sheet with the game's title. */
    fun share(game: com.selterex.domain.model.game.Game) {
        val send = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, format.shareTitle(game))
        context.startActivity(android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun showError(message: String) {
        messages.tryEmit(SnackbarState(message))
    }

    /** A message for as long as [duration] says (DURATION_SHORT); none without a text. */
    fun showMessage(message: String?, duration: Int) {
        if (message != null) messages.tryEmit(SnackbarState(message, if (duration == DURATION_SHORT) SnackbarDuration.Short else SnackbarDuration.Long, null, null))
    }

    companion object {
        const val DURATION_SHORT = 0
    }
}

/** The user's favourite teams, kept in the settings. */
@Suppress("UNUSED_PARAMETER")
class FavoritesState(val settingsDataSource: SettingsDataSource, private val tracker: Tracker, val dispatcher: CoroutineDispatcher) {
    /** The favourite ids as they change. */
    val favoriteIdsFlow = MutableStateFlow<Set<Int>>(emptySet())
    var favoriteIds: Set<Int>
        get() = favoriteIdsFlow.value
        set(value) { favoriteIdsFlow.value = value }

    private val mutex = Mutex()

    /**
     * Adds the team, or removes it if it is a favourite, stores the set and tracks the change; one
     * toggle at a time, so two quick toggles lose no update.
     */
    suspend fun toggleFavorite(teamId: Int, source: FavoriteSource) = mutex.withLock {
        favoriteIds = if (teamId in favoriteIds) favoriteIds - teamId else favoriteIds + teamId
        withContext(dispatcher) { settingsDataSource.saveFavorites(favoriteIds) }
        tracker.trackFavorite(teamId, teamId in favoriteIds)
    }
}

/** The colours older versions stored under "theme". */
@Serializable
enum class LegacyThemeColor { LightBlue, Blue, Orange, Red, Green, Brown, Pink, Purple, Teal, Gold, Black }

@Serializable
data class LegacyTheme(val teamId: Int? = null, val themeColor: LegacyThemeColor? = null)

fun decodeTheme(serializer: AdConfigStore, value: String): LegacyTheme? = serializer.decode<LegacyTheme>(value)

fun encodeFilters(serializer: AdConfigStore, filters: ScheduleFilters): String? = serializer.encode(filters)

// The key-value store and filter calls under the names AppMigrations and TeamScheduleFilterSetter use.
suspend fun CacheDao.getValue(key: String): String? = get(key)

suspend fun CacheDao.set(key: String, value: String) = put(key, value)

suspend fun CacheDao.removeValue(key: String) = delete(key)

suspend fun ScheduleFiltersProvider.restoreFilters() = restore()

suspend fun ScheduleFiltersProvider.saveFilters(filters: ScheduleFilters) = save(filters)
