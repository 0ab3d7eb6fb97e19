/*
 * Gathers the settings screen's values from the view model, preferences, system settings and
 * consent information, then publishes them as one SettingsState. Feature flags come from the
 * current app and store, four display toggles are read on the settings dispatcher, and option
 * lists are built from enum entries. load suspends and writes uiState only at its end, after every
 * read has finished.
 */
package app.settings

import android.provider.Settings
import app.common.appearanceLabel
import app.common.channelLabel
import app.common.toAppearanceMode
import app.common.toChannelKey
import app.common.toImmutableList
import app.core.Prefs
import app.home.SessionIdentityProvider
import app.home.AppEnvironment
import com.google.android.ump.UserMessagingPlatform
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.hasOutdoorGames
import com.selterex.domain.model.app.headshotsAvailable
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.app.isNHL
import com.selterex.domain.model.league.isGoogle
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.withContext

internal class HomeStateLoader(
    private val viewModel: SettingsViewModel,
    private val environment: AppEnvironment,
    private val preferences: Prefs,
    private val sessionProvider: SessionIdentityProvider
) {
    suspend fun load() {
        val store = viewModel.uiState
        val showImages = viewModel.displaySettings.showImages
        val app = viewModel.appInfo
        // Headshots need both the image setting and app support, so turning images off hides them
        // whatever the app.
        val hasHeadshots = showImages
                && app.app.headshotsAvailable
        val hasOutdoors = app.app.hasOutdoorGames
        val isProLeague = !app.app.isCollegeOnly() && !app.app.isNFL() && !app.app.isNHL()
        val isGoogle = app.store.isGoogle()
        val settings = viewModel.settings
        // Push is offered only on the Google store, with the feature enabled and a token present;
        // a null token keeps it false.
        val hasPush = isGoogle
                && settings.isFeatureEnabled()
                && viewModel.pushRegistration.token.value != null
        // consent is either required or already obtained
        val isGdpr = !settings.isFeatureEnabled()
                && UserMessagingPlatform.getConsentInformation(environment.context).let {
                    it.consentStatus == 2 || it.consentStatus == 3
                }
        // Reads the system auto-rotate setting with a default of 0, so only an explicit 1 makes
        // isREndless true.
        val isREndless = preferences.context.contentResolver
            .let { Settings.System.getInt(it, "accelerometer_rotation", 0) } == 1
        val isVersionString = viewModel.resources.getString(R.string.version)
        val isVersionCode = app.versionCode
        // Example: a version string "Version", code 42 and session id "a1" give "Version 42 (a1)".
        val summary = "$isVersionString $isVersionCode (${sessionProvider.getOrCreateSessionId()})"
        val appearance = settings.appearance.toAppearanceMode()
        val theme = viewModel.themeData(settings.theme)
        // Each read switches to the settings dispatcher and suspends in turn, so the four reads
        // run one after another.
        val showScores = withContext(settings.dispatcher) {
            settings.readShowScores()
        }
        val showRecords = withContext(settings.dispatcher) {
            settings.readShowRecords()
        }
        val compactMode = settings.compactMode
        val autoRefresh = settings.isAutoRefreshEnabled()
        val showOdds = withContext(settings.dispatcher) {
            settings.readShowOdds()
        }
        val sound = settings.isSoundEnabled()
        val vibration = settings.isVibrationEnabled()
        val alertChannel = settings.alertChannel().toChannelKey()
        val scoreChannel = settings.scoreChannel().toChannelKey()
        val showTickers = withContext(settings.dispatcher) {
            settings.readShowTickers()
        }
        val statusText = viewModel.statusText()

        // Options follow the enum declaration order, each labelled with its localized string.
        val appearanceOptions = AppearanceMode.entries.map { mode ->
            Column(viewModel.resources.getString(mode.appearanceLabel()), mode)
        }.toImmutableList()
        val channelOptions = ChannelKey.entries.map { key ->
            Column(viewModel.resources.getString(key.channelLabel()), key)
        }.toImmutableList()
        // Lists every app except the current one, each paired with the current store.
        val others = buildList<OtherAppItem> {
            App.entries.forEach { other ->
                if (other != app.app) {
                    add(OtherAppItem(other, app.store))
                }
            }
        }.toImmutableList()
        // Arguments are positional, so their order must match the SettingsState constructor;
        // showImages fills the first two slots.
        store.value = SettingsState(
            showImages,
            showImages,
            hasHeadshots,
            hasOutdoors,
            isProLeague,
            hasPush,
            isGdpr,
            isREndless,
            appearance,
            theme,
            showScores,
            showRecords,
            compactMode,
            autoRefresh,
            showOdds,
            sound,
            vibration,
            alertChannel,
            scoreChannel,
            showTickers,
            statusText,
            summary,
            appearanceOptions,
            channelOptions,
            others
        )
    }
}
