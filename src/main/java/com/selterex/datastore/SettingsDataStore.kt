/*
 * Maps the user settings onto a preferences DataStore named "settings". Each setting has a typed
 * key, toSettings builds a Settings from a Preferences snapshot, and settings() hands this store
 * and a coroutine scope to SettingsDataStoreSettings to read it. Enum settings are found by their
 * key field, so a missing or unknown stored value becomes null rather than an error.
 */
package com.selterex.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.config.Settings
import com.selterex.domain.model.config.TeamScheduleType
import kotlinx.coroutines.coroutineScope

private val Context.settingsStore by preferencesDataStore("settings")

/** The user's settings in a preferences DataStore; enums are stored by their key. */
class SettingsDataStore(val context: Context) {
    // The store is an extension on Context, so it is reached through a context, as in
    // context.dataStore.
    internal val Context.dataStore get() = settingsStore
    internal val modeKey = stringPreferencesKey("mode")
    internal val showLongTeamNamesKey = booleanPreferencesKey("showLongTeamNames")
    internal val showTVKey = stringPreferencesKey("showTV")
    internal val showRadioKey = stringPreferencesKey("showRadio")
    internal val showWeatherKey = stringPreferencesKey("showWeather")
    internal val hideTodayScoresKey = booleanPreferencesKey("hideTodayScores")
    internal val showLogosKey = booleanPreferencesKey("showLogos")
    internal val showHeadshotsKey = booleanPreferencesKey("showHeadshots")
    internal val lockPortraitKey = booleanPreferencesKey("lockPortrait")
    internal val keepScreenOnKey = booleanPreferencesKey("keepScreenOn")
    internal val showOddsKey = stringPreferencesKey("showOdds")
    internal val teamScheduleTypeKey = stringPreferencesKey("teamScheduleType")
    internal val alarmTimeMinutesKey = intPreferencesKey("alarmTimeMinutes")
    internal val timeZoneIdKey = stringPreferencesKey("timeZoneId")
    internal val teamFavoriteIdsKey = stringSetPreferencesKey("teamFavoriteIds")
    // The stored name differs from the property name, and only the stored name must stay fixed for
    // saved values to be found.
    internal val leadersFilterKey = stringPreferencesKey("bririRoFilter")

    // The four channel settings share this lookup; null or an unmatched key gives null.
    private fun channel(key: String?) = ChannelSetting.entries.find { it.key == key }

    // The arguments are positional, so their order must follow the Settings constructor. The
    // leaders filter is stored as type and filter joined by "-". The text is split and its first
    // two parts are destructured, and each part must be a constant name of its enum for valueOf to
    // accept it; any parts after the second are ignored.
    internal fun toSettings(p: Preferences) = Settings(
        ModeSetting.entries.find { it.key == p[modeKey] }, p[showLongTeamNamesKey],
        channel(p[showTVKey]), channel(p[showRadioKey]), channel(p[showWeatherKey]),
        p[hideTodayScoresKey], p[showLogosKey], p[showHeadshotsKey], p[lockPortraitKey],
        p[keepScreenOnKey], channel(p[showOddsKey]),
        TeamScheduleType.entries.find { it.key == p[teamScheduleTypeKey] }, p[alarmTimeMinutesKey],
        p[timeZoneIdKey], p[teamFavoriteIdsKey],
        p[leadersFilterKey]?.split("-")?.let { (type, filter) ->
            LeadersFilter(LeadersFilter.Type.valueOf(type), LeadersFilter.Filter.valueOf(filter))
        },
    )

    // The label this@SettingsDataStore is needed because inside coroutineScope a bare this is the
    // scope.
    suspend fun settings(): Settings = coroutineScope { SettingsDataStoreSettings(this@SettingsDataStore)(this) }
}
