/*
 * Saves every field of a Settings value into the preferences DataStore in one edit, and reports
 * whether it worked. The class is a suspending function object; the CoroutineScope it receives is
 * used only to build the log tag. Enum-like fields are stored by their key, while plain values are
 * stored as they are. Any Throwable raised while editing is logged and turned into false instead
 * of being thrown.
 */
package com.selterex.datastore

import androidx.datastore.preferences.core.edit
import com.selterex.app.compose.screen.schedule.log
import com.selterex.app.compose.screen.schedule.loggerTag
import com.selterex.app.compose.screen.team.setOrRemove
import com.selterex.domain.model.config.Settings
import kotlinx.coroutines.CoroutineScope

internal class SettingsDataStoreSaveSettings(
    private val store: SettingsDataStore,
    private val settings: Settings,
) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean =
        try {
            val dataStore = with(store) { store.context.dataStore }
            // DataStore's edit applies every write in this block as one atomic update, so a
            // failure partway through leaves the stored preferences unchanged.
            dataStore.edit { preferences ->
                // Null values clear the stored preference
                preferences.setOrRemove(store.modeKey, settings.mode?.key)
                preferences.setOrRemove(store.showLongTeamNamesKey, settings.showLongTeamNames)
                preferences.setOrRemove(store.showTVKey, settings.showTV?.key)
                preferences.setOrRemove(store.showRadioKey, settings.showRadio?.key)
                preferences.setOrRemove(store.showWeatherKey, settings.showWeather?.key)
                preferences.setOrRemove(store.hideTodayScoresKey, settings.hideTodayScores)
                preferences.setOrRemove(store.showLogosKey, settings.showLogos)
                preferences.setOrRemove(store.showHeadshotsKey, settings.showHeadshots)
                preferences.setOrRemove(store.lockPortraitKey, settings.lockPortrait)
                preferences.setOrRemove(store.keepScreenOnKey, settings.keepScreenOn)
                preferences.setOrRemove(store.showOddsKey, settings.showOdds?.key)
                preferences.setOrRemove(store.teamScheduleTypeKey, settings.teamScheduleType?.key)
                preferences.setOrRemove(store.alarmTimeMinutesKey, settings.alarmTimeMinutes)
                preferences.setOrRemove(store.timeZoneIdKey, settings.timeZoneId)
                preferences.setOrRemove(store.teamFavoriteIdsKey, settings.teamFavoriteIds)
                preferences.setOrRemove(store.leadersFilterKey, settings.leadersFilter?.key)
            }
            // This is reached only after edit has returned, which means the new values have been
            // written to disk.
            true
        } catch (e: Throwable) {
            // The failure is logged with a tag taken from the caller's scope, and the caller sees
            // only false.
            log(2, null, e, loggerTag(scope), true)
            false
        }
}
