/*
 * Writes an AppConfiguration into the preferences DataStore. Each configuration field is paired
 * with its preference key and passed through setNonNull inside a single edit block, and the two
 * collection fields are first converted with toStoredSet. Any exception from the write is caught,
 * logged with the scope's log tag, and turned into a false result, so callers check the Boolean
 * instead of handling errors.
 */
package com.selterex.datastore

import com.selterex.app.compose.screen.schedule.log
import com.selterex.app.compose.screen.schedule.logTag
import com.selterex.app.compose.screen.team.setNonNull
import com.selterex.domain.model.config.AppConfiguration
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Persist [configuration] to the local DataStore. Returns true on success; false if the write
 * failed, in which case the error is logged.
 */
internal suspend fun AppConfigDataStore.saveAppConfig(
    scope: CoroutineScope,
    configuration: AppConfiguration,
): Boolean {
    return try {
        // DataStore's edit runs this block as one transaction: if any setter throws, none of these
        // keys are persisted and the previous values stay.
        dataStore.edit { preferences ->
            preferences.setNonNull(showHiddenFeatures, configuration.showHiddenFeatures)
            preferences.setNonNull(versionCode, configuration.versionCode)
            preferences.setNonNull(showTeamNotification, configuration.showTeamNotification)
            preferences.setNonNull(initialScreen, configuration.initialScreen)
            preferences.setNonNull(resetKey, configuration.resetKey)
            preferences.setNonNull(removeAdsPurchased, configuration.removeAdsPurchased)
            preferences.setNonNull(appUpdateSince, configuration.appUpdateSince)
            preferences.setNonNull(appInstalledDate, configuration.appInstalledDate)
            preferences.setNonNull(alertsShown, configuration.alertsShown)
            preferences.setNonNull(draftFilters, configuration.draftFilters)
            preferences.setNonNull(migrationKeys, configuration.migrationKeys)
            preferences.setNonNull(reviewAppShown, configuration.reviewAppShown)
            // Only these two collection fields go through toStoredSet first; every other field is
            // passed to setNonNull unchanged.
            preferences.setNonNull(gameListFilterConferences, configuration.gameListFilterConferences.toStoredSet())
            preferences.setNonNull(availableNewsTeamIds, configuration.availableNewsTeamIds.toStoredSet())
            preferences.setNonNull(showPlayerHeadshots, configuration.showPlayerHeadshots)
            preferences.setNonNull(appUpgradeAvailable, configuration.appUpgradeAvailable)
            preferences.setNonNull(adRefreshSeconds, configuration.adRefreshSeconds)
            preferences.setNonNull(interstitialLastShown, configuration.interstitialLastShown)
            preferences.setNonNull(interstitialInitialShow, configuration.interstitialInitialShow)
            preferences.setNonNull(interstitialRepeatShow, configuration.interstitialRepeatShow)
            preferences.setNonNull(showNimbusVideo, configuration.showNimbusVideo)
        }
        // Reached only after edit has returned, meaning the changes were committed.
        true
    } catch (e: Throwable) {
        log(2, null, e, scope.logTag(), true)
        false
    }
}
