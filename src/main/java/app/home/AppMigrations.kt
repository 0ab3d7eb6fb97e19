/*
 * One-time data migrations run against app storage. Each of the three suspend functions checks a
 * migration key via isMigrated, returns early if it is set, changes or removes legacy entries in
 * keyValueStore, and records the key with addKey as its last step. If an exception escapes before
 * that final addKey, the key stays unrecorded and the same migration runs again on the next call.
 * The theme and filter paths decode and encode on Dispatchers.IO.
 */
package app.home

import api.AdApi
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import config.AdConfigStore
import datasource.ConfigurationDataSource
import datasource.SettingsDataSource
import favorites.toFavoriteRefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import repository.ScheduleFilterRepository

class AppMigrations(
    private val configuration: ConfigRepository,
    private val configurationDataSource: ConfigurationDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val keyValueStore: AdApi,
    private val scheduleFilterRepository: ScheduleFilterRepository,
    private val serializer: AdConfigStore,
    private val appConfig: SettingsViewModel,
    private val scope: CoroutineDispatcher
) {

    suspend fun migrateTheme() {
        val migrationKey = "migration-theme-2025-01-01"
        if (configuration.isMigrated(migrationKey)) {
            return
        }

        val themeValue = keyValueStore.getValue("theme")
        // Decoding only happens when a legacy "theme" value exists; otherwise themeSetting is null
        // and no theme is applied.
        val themeSetting = themeValue?.let { value ->
            withContext(Dispatchers.IO) { decodeTheme(serializer, value) }
        }
        // A stored teamId wins: the color branch after the elvis is reached only when teamId is
        // null.
        themeSetting?.teamId?.let { id ->
            val theme = Theme.Team(id)
            appConfig.setTheme(theme)
        } ?: themeSetting?.themeColor?.let { themeColor ->
            val color = when (themeColor) {
                LegacyThemeColor.LightBlue -> ThemeColor.LightBlue
                LegacyThemeColor.Blue -> ThemeColor.Blue
                LegacyThemeColor.Orange -> ThemeColor.Orange
                LegacyThemeColor.Red -> ThemeColor.Red
                LegacyThemeColor.Green -> ThemeColor.Green
                LegacyThemeColor.Brown -> ThemeColor.Brown
                LegacyThemeColor.Pink -> ThemeColor.Pink
                LegacyThemeColor.Purple -> ThemeColor.Purple
                LegacyThemeColor.Teal -> ThemeColor.Teal
                LegacyThemeColor.Gold -> ThemeColor.Gold
                LegacyThemeColor.Black -> ThemeColor.Black
            }
            val theme = Theme.Color(color)
            appConfig.setTheme(theme)
        }
        // The legacy entry is removed whether or not a theme was applied, including when decoding
        // gave null.
        keyValueStore.removeValue("theme")

        settingsDataSource.resetSettings()

        // Favorites are copied into settings only when loadFavorites returns a non-null value, and
        // this happens after resetSettings.
        configurationDataSource.loadFavorites()?.let { favorites ->
            val newFocuses = favorites.toFavoriteRefs()
            settingsDataSource.saveFavorites(newFocuses)
        }

        configuration.addKey(migrationKey)
    }

    suspend fun migrateScheduleFilters() {
        val migrationKey = "migration-2025-05-25"
        if (configuration.isMigrated(migrationKey)) {
            return
        }
        // With no legacy value the function returns without recording the key, so the check
        // repeats on every call until one appears.
        val oldValue = keyValueStore.getValue("scheduleFilters") ?: return

        // The old entry is removed before decoding, so a value that fails both formats below
        // cannot be retried later.
        keyValueStore.removeValue("scheduleFilters")

        try {
            val oldSerializer = serializer.json
            val oldRefs = oldSerializer.decodeFromString(ListSerializer(CodableMarker.serializer()), oldValue)
            // Ids are collected into sets, so duplicates collapse, and the two flags are true if
            // any such ref is present. For example, refs [TeamRef(5), TeamRef(5), PollRef] give a
            // team set of {5}, a poll flag of true, and empty sets elsewhere.
            val oldFilters = ScheduleFilters(
                oldRefs.filterIsInstance<ConferenceRef>().map { it.conferenceId }
                    .toSet(),
                oldRefs.filterIsInstance<DivisionRef>().map { it.divisionId }.toSet(),
                oldRefs.filterIsInstance<TeamRef>().map { it.teamId }.toSet(),
                oldRefs.any { it is TeamFavorites },
                oldRefs.any { it is PollRef },
                oldRefs.filterIsInstance<CollegeDivisionRef>().map { it.collegeDivision }
                    .toSet()
            )
            val value = withContext(Dispatchers.IO) {
                encodeFilters(serializer, oldFilters)
            }
            // A null encoding writes nothing, but the key is still recorded, so the filters are
            // not migrated again.
            if (value != null) {
                keyValueStore.set("schedule-filters", value)
                scheduleFilterRepository.restoreFilters()
            }
            configuration.addKey(migrationKey)
            return
        } catch (e: Throwable) {
            // Fall back to the older stored format below
        }

        try {
            val oldSerializer = serializer.json
            // This second attempt runs only when decoding the list as CodableMarker threw.
            val oldRefs = oldSerializer.decodeFromString(ListSerializer(CodableModel.serializer()), oldValue)
            val oldFilters = ScheduleFilters(
                oldRefs.filterIsInstance<ConferenceRef>().map { it.conferenceId }
                    .toSet(),
                oldRefs.filterIsInstance<DivisionRef>().map { it.divisionId }.toSet(),
                oldRefs.filterIsInstance<TeamRef>().map { it.teamId }.toSet(),
                oldRefs.any { it is TeamFavorites },
                oldRefs.any { it is PollRef },
                oldRefs.filterIsInstance<CollegeDivisionRef>().map { it.collegeDivision }
                    .toSet()
            )
            val value = withContext(Dispatchers.IO) {
                encodeFilters(serializer, oldFilters)
            }
            if (value != null) {
                keyValueStore.set("schedule-filters", value)
                scheduleFilterRepository.restoreFilters()
            }
        } catch (e: Throwable) {
            // Unreadable filters are dropped; the migration is still marked as done
        }

        configuration.addKey(migrationKey)
    }

    suspend fun migrateLegacyStats() {
        val key = "migration-2024-08-15"
        if (configuration.isMigrated(key)) {
            return
        }
        // The legacy cache entries are removed one by one, and the key is recorded only after
        // every removal returns.
        keyValueStore.removeValue("waterfalls5")
        keyValueStore.removeValue("teamInjuries")
        keyValueStore.removeValue("standings2")
        keyValueStore.removeValue("team_season_stats")
        keyValueStore.removeValue("player_leaders")
        configuration.addKey(key)
    }
}
