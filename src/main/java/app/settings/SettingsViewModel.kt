/*
 * Backs the settings screen. The init block reads app and store info, remote config, consent
 * status, the system rotation setting and stored preferences once, and builds a single
 * SettingsState in uiState. It then starts the consent check and subscribes to time zone and
 * config updates. Handler objects such as BooleanSettingCollector write back by copying
 * uiStateFlow.value and assigning the result to uiState.value. getTimeZoneName and resolveTheme
 * turn stored choices into display values for the initial state.
 */
package app.settings

import app.home.FeedbackEmailSender as Analytics
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingRepository
import app.colors.getLabelResId as getTitle
import app.colors.getColor as toThemeColor
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.hasOutdoorGames
import com.selterex.domain.model.app.headshotsAvailable
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.app.isNHL
import com.selterex.domain.model.league.isGoogle
import com.selterex.domain.model.theme.Theme
import com.sports.schedules.scores.baseball.mlb.R
import core.AppConfig
import core.ConnectivityState
import core.ResourceProvider as ConsentProvider
import app.home.Messaging
import app.home.RemoteConfiguration
import core.ResourceProvider
import core.TeamResources
import core.TimeZoneProvider
import info.AppInfo
import info.LogIdProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mappers.channelTitle
import mappers.listStyleTitle
import mappers.toListStyle
import app.teams.DefaultTeamColor
import app.sync.AlarmNotifier as AlarmRepository
import app.sync.PushTokenRepository
import app.sync.TeamRepository
import core.ResourceProvider as ContextProvider
import app.teams.logoRes
import app.teams.nameFormatter
import app.teams.primaryColor
import app.teams.secondaryColor
import app.logging.Tracker
import app.screen.ScreenContract

/**
 * consentProvider, contextProvider and resources all have the ResourceProvider type. The first two
 * and logIdProvider are used only during init and are not kept as properties.
 */
public class SettingsViewModel(
    consentProvider: ConsentProvider,
    logIdProvider: LogIdProvider,
    contextProvider: ContextProvider,
    public val configuration: RemoteConfiguration,
    public val billingClient: BillingRepository,
    public val appInfo: AppInfo,
    public val timeZoneProvider: TimeZoneProvider,
    public val teamRepository: TeamRepository,
    public val alarmRepository: AlarmRepository,
    public val appConfig: AppConfig,
    public val resources: ResourceProvider,
    public val teamResources: TeamResources,
    public val pushTokenRepository: PushTokenRepository,
    public val tracker: Tracker,
    public val analytics: Analytics,
    public val messaging: Messaging,
    public val connectivityState: ConnectivityState,
) : ViewModel(), ScreenContract {
    /**
     * Mutable backing state. Writers replace the whole value with a modified copy, so collectors
     * of uiStateFlow see each change.
     */
    public val uiState: MutableStateFlow<SettingsState>
    /**
     * Read-only view over uiState. It always shows the same current value, so it can be handed to
     * the UI without allowing writes.
     */
    public val uiStateFlow: StateFlow<SettingsState>

    /**
     * Matches the selected zone id against the offered zones. If no zone matches, for example when
     * the selected id is not in the list, the localized automatic-zone label is returned instead
     * of a zone name.
     */
    public fun getTimeZoneName(): String {
        val helper = this.timeZoneProvider
        val zoneOption = helper.zones.value.firstOrNull { it.timeZone.id == helper.selectedZoneId.value }
        val tz = zoneOption?.timeZone
        return tz?.displayName ?: resources.getString(R.string.timezone_auto)
    }

    /**
     * Color themes carry only a label and a color. Team themes look up the team by id. If the id
     * is unknown, the label is empty, the color falls back to DefaultTeamColor, and the second
     * color and logo stay null, so a ThemeData is always returned.
     */
    public fun resolveTheme(theme: Theme): ThemeData {
        return when (theme) {
            is Theme.Color -> {
                val label = resources.getString(theme.color.getTitle())
                val color = theme.color.toThemeColor()
                ThemeData(label, color, null, null)
            }
            is Theme.Team -> {
                val domain = teamRepository.getTeam(theme.teamId)
                val label = domain?.nameFormatter(appConfig, false, true)?.format(false)
                    ?: ""
                val primaryColor = if (domain != null) domain.primaryColor() else DefaultTeamColor
                val secondaryColor = domain?.secondaryColor()
                val logo = domain?.logoRes(teamResources)
                ThemeData(label, primaryColor, secondaryColor, logo)
            }
        }
    }

    init {
        val rc = configuration
        val showFavorites = rc.favoritesEnabled
        val showHeadshots = showFavorites && appInfo.app.headshotsAvailable
        val app = appInfo.app
        val showHotspots = app.hasOutdoorGames
        val showAlerts = !app.isCollegeOnly() && !app.isNFL() && !app.isNHL()
        val showRemoveAds = appInfo.store.isGoogle() && appConfig.isAdFree() && billingClient.productDetails.value != null
        // Privacy options apply once the user has answered, or still has to answer, the consent form.
        val showConsent = if (!appConfig.isAdFree()) {
            val consentStatus = UserMessagingPlatform.getConsentInformation(consentProvider.context).consentStatus
            consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
                consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        } else {
            false
        }
        // Reads the system auto-rotate setting. A missing value counts as 0, so the flag is true
        // only when rotation is explicitly on.
        val showRotation = Settings.System.getInt(contextProvider.context.contentResolver, "accelerometer_rotation", 0) == 1

        val f = appConfig.listStyleSetting.toListStyle()
        val theme = resolveTheme(appConfig.theme)
        val useTeamColors = appConfig.useTeamColors
        val darkMode = appConfig.isDarkMode()
        val gameListPage = ChannelKey.GameListAndScreen
        val gamePage = ChannelKey.GameScreen
        val timeZoneName = getTimeZoneName()

        val listConfig = ListStyle.entries.map { config ->
            ChannelListItem(resources.getString(config.listStyleTitle()), config)
        }.toImmutableList()
        val listConfigScreen = ChannelKey.entries.map { screen ->
            ChannelListItem(resources.getString(screen.channelTitle()), screen)
        }.toImmutableList()
        // App has exactly the eight entries that OtherApp maps, so this list always holds the
        // other seven apps, in declaration order.
        val otherApps = App.entries.filter { it != appInfo.app }.map {
            OtherApp(it, appInfo.store)
        }.toImmutableList()

        // SettingsState is built from positional arguments, so their order must match its
        // constructor. Reordering fields in SettingsState would silently swap these values.
        uiState = MutableStateFlow(
            SettingsState(
                showFavorites,
                showFavorites,
                showHeadshots,
                showHotspots,
                showAlerts,
                showRemoveAds,
                showConsent,
                showRotation,
                f,
                theme,
                false,
                false,
                useTeamColors,
                darkMode,
                true,
                true,
                true,
                gameListPage,
                gamePage,
                true,
                timeZoneName,
                "",
                listConfig,
                listConfigScreen,
                otherApps,
            )
        )
        // Both state fields are assigned before any coroutine below is launched, because each
        // launched block receives this view model.
        uiStateFlow = uiState.asStateFlow()
        viewModelScope.launch(block = ConsentCheck(this, consentProvider, contextProvider, logIdProvider))
        // onEach sits before flowOn, so TimeZoneChangeHandler runs on the IO dispatcher. launchIn
        // ties the subscription to viewModelScope, which ends it when the view model is cleared.
        timeZoneProvider.zoneChanges
            .onEach(TimeZoneChangeHandler(this))
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        // Config updates follow the same pattern and are handled by ConfigChangeHandler on the IO
        // dispatcher.
        appConfig.updates
            .onEach(ConfigChangeHandler(this))
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    override fun onPause() {}

    /**
     * Each resume launches a new ResumeRefresh in viewModelScope.
     */
    override fun onResume() {
        viewModelScope.launch(block = ResumeRefresh(this))
    }
}
