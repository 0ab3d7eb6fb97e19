package app.home

import app.data.SettingsDataSource
import com.selterex.app.provider.TimeZoneEntry
import com.selterex.app.provider.TimeZoneListLoader
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The time zone the app shows times in: the device's (no stored id) or one the user chose from
 * [zoneNames]. The choice is kept in the settings under "time-zone" and made the process's default
 * zone, which the screens format game times in (ZoneId.systemDefault()) and the crash keys report.
 */
class TimeZoneProvider(private val settings: SettingsDataSource) {
    /** The dispatchers the provider's writes run on. */
    class Dispatchers(private val io: CoroutineDispatcher) {
        fun io(): CoroutineDispatcher = io
    }

    val dispatchers = Dispatchers(settings.dispatcher)

    /** The zones offered, by id, with their labels. */
    val zoneNames: List<Pair<String, String>> = listOf(
        "America/New_York" to "Eastern",
        "America/Chicago" to "Central",
        "America/Denver" to "Mountain",
        "America/Phoenix" to "Arizona",
        "America/Los_Angeles" to "Pacific",
        "America/Anchorage" to "Alaska",
        "Pacific/Honolulu" to "Hawaii",
    )

    /** The device's zone: the default once any chosen one is dropped. */
    val deviceTimeZone: TimeZone = TimeZone.setDefault(null).let { TimeZone.getDefault() }

    private val selected = MutableStateFlow(settings.getString(KEY))
    val timeZoneId: StateFlow<String?> = selected.asStateFlow()
    val selectedZoneId: StateFlow<String?> get() = timeZoneId

    val timeZones: StateFlow<List<TimeZoneEntry>> = MutableStateFlow(TimeZoneListLoader(this)()).asStateFlow()
    val zones: StateFlow<List<TimeZoneEntry>> get() = timeZones

    /** The chosen zone id on each change (null: automatic). */
    val zoneChanges: Flow<String?> get() = timeZoneId

    /** The zone times are shown in. */
    val timeZone: TimeZone get() = selected.value?.let(TimeZone::getTimeZone) ?: deviceTimeZone

    init {
        TimeZone.setDefault(timeZone)
    }

    /** Stores the chosen zone; null goes back to the device's zone. Callers run it on [dispatchers] io. */
    fun setTimeZoneOnDispatcher(timeZoneId: String?) {
        settings.putString(KEY, timeZoneId)
        selected.value = timeZoneId
        TimeZone.setDefault(timeZone)
    }

    private companion object {
        const val KEY = "time-zone"
    }
}
