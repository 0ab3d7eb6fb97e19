/*
 * Checks the three preference stores against the application context: app config, settings and
 * push token. Each test starts from empty stores, which clearStores ensures. The app config store
 * keeps earlier values for fields a later write leaves unset, while the settings store takes each
 * save whole, so a null field removes its value. The push token reads null until one is saved.
 */
package com.selterex.datastore

import androidx.test.core.app.ApplicationProvider
import com.selterex.domain.model.config.AppConfiguration
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.config.Settings
import com.selterex.domain.model.push.PushToken
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoresTest {
    /**
     * A getter, so each use fetches the application context anew.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    // Each store is one instance for the whole test JVM, so values written by earlier tests stay.
    @Before
    fun clearStores() = runBlocking<Unit> {
        AppConfigDataStore(context).dataStore.edit { it.clear() }
        // The settings store's dataStore is reached inside run, with the store's members in scope.
        SettingsDataStore(context).run { context.dataStore.edit { it.clear() } }
        PushTokenDataStore(context).dataStore.edit { it.clear() }
    }

    @Test
    fun appConfigReadsDefaultsThenWhatWasWrittenAndKeepsValuesWrittenAsNull() = runBlocking {
        val store = AppConfigDataStore(context)
        // An empty store reads as the default AppConfiguration.
        assertEquals(AppConfiguration(), store.readConfig())
        val config = AppConfiguration(versionCode = 7, alertsShown = setOf("a"), gameListFilterConferences = setOf(3, 4))
        store.writeConfig(config)
        // Only showNimbusVideo is set here, and the earlier version code, alerts and conferences
        // remain.
        store.writeConfig(AppConfiguration(showNimbusVideo = true))
        assertEquals(config.copy(showNimbusVideo = true), store.readConfig())
    }

    @Test
    fun settingsReadDefaultsThenWhatWasSavedAndNullRemovesAValue() = runBlocking {
        val store = SettingsDataStore(context)
        assertEquals(Settings(), store.settings())
        val settings = Settings(
            mode = ModeSetting.Night, showTV = ChannelSetting.Off, alarmTimeMinutes = 15,
            teamFavoriteIds = setOf("12"), leadersFilter = LeadersFilter(LeadersFilter.Type.Team, LeadersFilter.Filter.FCS),
        )
        // The save is run with this coroutine's scope.
        SettingsDataStoreSaveSettings(store, settings)(this)
        assertEquals(settings, store.settings())
        // A null mode removes the stored value, so it reads back as null rather than Night.
        SettingsDataStoreSaveSettings(store, settings.copy(mode = null))(this)
        assertEquals(settings.copy(mode = null), store.settings())
    }

    @Test
    fun pushTokenIsNullUntilSaved() = runBlocking {
        val store = PushTokenDataStore(context)
        // Nothing has been stored yet, so the token is null.
        assertNull(store.pushToken(this))
        store.save(PushToken("abc", 42))
        assertEquals(PushToken("abc", 42), store.pushToken(this))
    }
}
