package app.settings

import androidx.annotation.StringRes
import app.home.AppConfig
import app.home.ConfigRepository
import app.home.FeedbackEmailSender
import app.home.Messaging
import app.home.NetworkStatusChecker
import app.home.ResourceProvider
import app.sync.TeamRepository
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.theme.Theme
import com.sports.schedules.scores.baseball.mlb.R
import info.LogIdProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mappers.toListStyle

// The settings holder (AppConfig) under the members the settings jobs call. Each setting is kept
// in the settings store; a write is announced on [updates].
private val settingsUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

internal val AppConfig.updates: SharedFlow<Unit> get() = settingsUpdates

private fun AppConfig.writeFlag(key: String, enabled: Boolean) {
    settings.putFlag(key, enabled)
    settingsUpdates.tryEmit(Unit)
}

internal fun AppConfig.updateModeSetting(mode: ModeSetting) {
    settings.putString("mode", mode.key)
    modeSetting = mode
    settingsUpdates.tryEmit(Unit)
}

internal fun AppConfig.updateChannelSetting(setting: ChannelSetting) {
    settings.putString("channel", setting.key)
    settingsUpdates.tryEmit(Unit)
}

/** Where radio channels show, kept beside the TV channel setting. */
internal fun AppConfig.refreshSettingsWith(setting: ChannelSetting) {
    settings.putString("radio-channel", setting.key)
    settingsUpdates.tryEmit(Unit)
}

internal fun AppConfig.refreshChannel(): ChannelSetting? =
    ChannelSetting.entries.find { it.key == settings.getString("radio-channel") }

internal fun AppConfig.setProUser(enabled: Boolean) = writeFlag("show-headshots", enabled)

internal fun AppConfig.setBooleanSetting(enabled: Boolean) = writeFlag("show-weather", enabled)

internal fun flagOneRefresh(config: AppConfig, enabled: Boolean) = config.writeFlag("logos", enabled)

internal fun flagTwoRefresh(config: AppConfig, enabled: Boolean) = config.writeFlag("feature-enabled", enabled)

internal fun flagThreeRefresh(config: AppConfig, enabled: Boolean) = config.writeFlag("keep-screen-on", enabled)

internal fun flagFourRefresh(config: AppConfig, enabled: Boolean) = config.writeFlag("long-names", enabled)

internal fun refreshStateAction(config: AppConfig, enabled: Boolean) = config.writeFlag("show-odds", enabled)

internal fun refreshQuietAction(config: AppConfig, enabled: Boolean) = config.writeFlag("lock-portrait", enabled)

// The flags above as stored, read back by their jobs; off while none is stored (logos show until turned off).
internal fun AppConfig.showLogos(): Boolean = settings.flag("logos") ?: true

internal fun AppConfig.showHeadshots(): Boolean = settings.flag("show-headshots") ?: false

internal fun AppConfig.showWeather(): Boolean = settings.flag("show-weather") ?: false

internal fun AppConfig.showOdds(): Boolean = settings.flag("show-odds") ?: false

internal fun AppConfig.lockPortrait(): Boolean = settings.flag("lock-portrait") ?: false

/** Ads are off once the user has turned them off (the remove-ads subscription). */
internal fun AppConfig.isAdFree(): Boolean = settings.getShowAds() == false

internal fun AppConfig.isDarkMode(): Boolean = modeSetting == ModeSetting.Night

internal val AppConfig.useTeamColors: Boolean get() = theme is Theme.Team

internal val AppConfig.listStyleSetting: ModeSetting get() = modeSetting

// The minified mappers the jobs call: channel key to setting and back, mode to appearance.
internal fun mc.d_2.g(key: ChannelKey): ChannelSetting = key

internal fun mc.d_2.h(setting: ChannelSetting?): ChannelKey = setting ?: ChannelSetting.GameListAndScreen

internal fun mc.d_2.i(mode: ModeSetting): AppearanceMode = mode.toListStyle()

/** The backend's configuration has no switch for the optional name and logo rows: they show. */
internal val ConfigRepository.favoritesEnabled: Boolean get() = true

internal fun ResourceProvider.getString(@StringRes id: Int): String = context.getString(id)

internal fun Messaging.show(@StringRes message: Int) = showMessage(message)

internal fun NetworkStatusChecker.isOnline(): Boolean = isInternetAvailable()

internal fun TeamRepository.getTeam(id: Int) = getTeamById(id)

/** The feedback email opens an activity, so it is sent from the main thread. */
internal val FeedbackEmailSender.dispatcher: CoroutineDispatcher get() = Dispatchers.Main

internal suspend fun FeedbackEmailSender.sendFeedbackEmail() = send()

internal val SettingsViewModel.alarmNotifier get() = alarmRepository

// One reload at a time: a reload that read the settings before a write (the resume as a sheet
// closes) must not land after the reload that follows the write.
private val reloads = Mutex()

/** Reads every stored setting back into the screen's state. */
internal suspend fun SettingsViewModel.reloadState() = reloads.withLock {
    val config = appConfig
    val mode = withContext(config.dispatcher) { config.favoriteTeamSetting.first() } ?: config.modeSetting
    config.modeSetting = mode
    config.refreshThemes()
    val stored = withContext(config.dispatcher) {
        uiState.value.copy(
            appearanceMode = mc.d_2.i(mode),
            theme = resolveTheme(config.theme),
            isFlagThreeEnabled = app.home.ReadFlagAction(config),
            isFeatureEnabled = app.home.IsFeatureEnabledLoader(config).load(),
            isFlagFourEnabled = app.home.CheckEnabledAction(config),
            isFlagOneEnabled = config.showLogos(),
            settingEnabled = config.showHeadshots(),
            sound = config.showWeather(),
            isPremium = config.showOdds(),
            premium = config.lockPortrait(),
            channelKey = mc.d_2.h(config.refreshNotifications()),
            channelSetting = config.refreshChannel() ?: ChannelSetting.GameScreen,
        )
    }
    uiState.value = stored.copy(timeZoneName = getTimeZoneName())
}

/** The screen's refresh on each resume. */
class ResumeRefresh(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadState()
}

/** A settings write elsewhere: the state is read again. */
class ConfigChangeHandler(private val viewModel: SettingsViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(update: Unit) = viewModel.reloadState()
}

/** A new time zone: its name is shown. */
class TimeZoneChangeHandler(private val viewModel: SettingsViewModel) : suspend (String?) -> Unit {
    override suspend fun invoke(zoneId: String?) {
        viewModel.uiState.value = viewModel.uiStateFlow.value.copy(timeZoneName = viewModel.getTimeZoneName())
    }
}

/**
 * The summary under the disclaimer: "Version <code> (<log id>)", the id support asks for. The
 * id is made on first use.
 */
class ConsentCheck(
    private val viewModel: SettingsViewModel,
    private val consentProvider: ResourceProvider,
    private val contextProvider: ResourceProvider,
    private val logIdProvider: LogIdProvider,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = logIdProvider.getOrCreateSessionId()
        val summary = "${contextProvider.getString(R.string.version)} ${consentProvider.appInfo.versionCode} ($id)"
        viewModel.uiState.value = viewModel.uiStateFlow.value.copy(summary = summary)
    }
}

/** Stores the chosen theme and makes it the app's. */
class ThemeSelectionJob(
    private val value: ThemeValue,
    private val viewModel: SettingsViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The sheet closes (and its view model's scope ends) as soon as the job starts: the save runs to its end regardless.
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(NonCancellable) {
        val theme = when (value) {
            is ThemeOptionTeam -> Theme.Team(value.id)
            else -> Theme.Color((value as ThemeOptionColor).toThemeColor())
        }
        viewModel.appConfig.setTheme(theme)
        viewModel.appConfig.theme = theme
        settingsUpdates.tryEmit(Unit)
    }
}

/** Opens [url] in the app that handles it. */
internal fun ResourceProvider.openUrl(url: String) {
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Play's subscription page for this app, at the given product when there is one. */
internal fun ResourceProvider.openManageSubscription(productId: String?) = openUrl(
    "https://play.google.com/store/account/subscriptions?package=${appInfo.packageName}" + (productId?.let { "&sku=$it" } ?: ""),
)

internal suspend fun SettingsViewModel.fetchSettings() = FeedbackTrigger(this).trigger()

internal suspend fun SettingsViewModel.clearNotifications() = NotificationClearer(this).clear()
