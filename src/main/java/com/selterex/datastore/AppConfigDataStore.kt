/*
 * Maps the app configuration onto a preferences DataStore named "app_config". Each field has a
 * typed key, toAppConfiguration turns a Preferences snapshot into an AppConfiguration, and
 * readConfig and writeConfig hand a coroutine scope to the appConfig and saveAppConfig extensions.
 * Sets of int ids are kept as string sets because preferences have no int-set key: toStoredSet
 * converts them on the way in and the mapping converts them back.
 */
package com.selterex.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selterex.domain.model.config.AppConfiguration
import kotlinx.coroutines.coroutineScope

/**
 * The delegate is top-level, so every use of this file name shares one DataStore; changing the
 * name loses the stored configuration.
 */
private val Context.appConfigStore by preferencesDataStore("app_config")

/** The app configuration in a preferences DataStore, one key per [AppConfiguration] field. */
class AppConfigDataStore(context: Context) {
    internal val dataStore = context.appConfigStore
    // The text of each key is its stored name, and renaming one leaves its earlier value unread.
    internal val showHiddenFeatures = booleanPreferencesKey("showHiddenFeatures")
    internal val versionCode = intPreferencesKey("versionCode")
    internal val showTeamNotification = booleanPreferencesKey("showTeamNotification")
    internal val initialScreen = stringPreferencesKey("initialScreen")
    internal val resetKey = stringPreferencesKey("resetKey")
    internal val removeAdsPurchased = booleanPreferencesKey("removeAdsPurchased")
    internal val appUpdateSince = stringPreferencesKey("appUpdateSince")
    internal val appInstalledDate = longPreferencesKey("appInstalledDate")
    internal val alertsShown = stringSetPreferencesKey("alertsShown")
    internal val draftFilters = stringSetPreferencesKey("draftFilters")
    internal val migrationKeys = stringSetPreferencesKey("migrationKeys")
    internal val reviewAppShown = booleanPreferencesKey("reviewAppShown")
    internal val gameListFilterConferences = stringSetPreferencesKey("gameListFilterConferences")
    internal val availableNewsTeamIds = stringSetPreferencesKey("availableNewsTeamIds")
    internal val showPlayerHeadshots = booleanPreferencesKey("showPlayerHeadshots")
    internal val appUpgradeAvailable = booleanPreferencesKey("appUpgradeAvailable")
    internal val adRefreshSeconds = intPreferencesKey("adRefreshSeconds")
    internal val interstitialLastShown = longPreferencesKey("interstitialLastShown")
    internal val interstitialInitialShow = intPreferencesKey("interstitialInitialShow")
    internal val interstitialRepeatShow = intPreferencesKey("interstitialRepeatShow")
    internal val showNimbusVideo = booleanPreferencesKey("showNimbusVideo")

    // The arguments are positional, so their order must follow the AppConfiguration constructor. A
    // missing key gives null for its field. The two id sets are parsed back with toInt, so each
    // stored entry must be decimal text, as toStoredSet writes it.
    internal fun Preferences.toAppConfiguration() = AppConfiguration(
        this[showHiddenFeatures], this[versionCode], this[showTeamNotification], this[initialScreen],
        this[resetKey], this[removeAdsPurchased], this[appUpdateSince], this[appInstalledDate],
        this[alertsShown], this[draftFilters], this[migrationKeys], this[reviewAppShown],
        this[gameListFilterConferences]?.mapTo(mutableSetOf()) { it.toInt() },
        this[availableNewsTeamIds]?.mapTo(mutableSetOf()) { it.toInt() },
        this[showPlayerHeadshots], this[appUpgradeAvailable], this[adRefreshSeconds],
        this[interstitialLastShown], this[interstitialInitialShow], this[interstitialRepeatShow],
        this[showNimbusVideo],
    )

    // coroutineScope makes the extension's work a child of the caller, so it is cancelled together
    // with the caller.
    suspend fun readConfig(): AppConfiguration = coroutineScope { appConfig(this) }

    // The Boolean is the result saveAppConfig reports for the write.
    suspend fun writeConfig(configuration: AppConfiguration): Boolean =
        coroutineScope { saveAppConfig(this, configuration) }
}

/**
 * Null stays null instead of becoming an empty set; for example {3, 12} becomes {"3", "12"}.
 */
internal fun Set<Int>?.toStoredSet(): Set<String>? = this?.mapTo(mutableSetOf()) { it.toString() }
