/*
 * Holds the settings screen's state and reads and writes user settings through SettingsDataSource,
 * with each suspending method doing its storage access on the injected dispatcher. Values fixed by
 * the app, such as league, screen size, sport and default colour, are computed once at
 * construction. Theme, tab, route and purchase flags are mutable fields. refreshThemes must run
 * before isVibrantColors or isHeadshots reflect the stored theme.
 */
package app.home

import app.core.AppInfo
import app.data.SettingsDataSource
import app.logging.Tracker
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.isBaseballOnly
import com.selterex.domain.model.app.isHockeyOnly
import com.selterex.domain.model.app.isWomenOnly
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import com.sports.schedules.scores.baseball.mlb.BuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * appInfo is read only while the instance is constructed and is not kept as a property.
 */
class SettingsViewModel internal constructor(
    appInfo: AppInfo,
    val settings: SettingsDataSource,
    val configuration: ConfigRepository,
    val tracker: Tracker,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * These start unloaded, non-pro and on the first tab; callers set them directly, since theme
     * is the only one any method here changes.
     */
    var isLoaded: Boolean = false
    var tabIndex = 0
    var isProUser = false
    var selectedKeys: Set<String>? = null
    var currentRoute: Route? = null
    /**
     * Stays light blue until refreshThemes finds a stored theme.
     */
    var theme: Theme = Theme.Color(ThemeColor.LightBlue)
    var modeSetting: ModeSetting = ModeSetting.Auto

    // Computed properties from app config
    val isLargeScreen = appInfo.isLargeScreen
    /**
     * Takes the app's first league; an app with no leagues makes construction throw
     * NoSuchElementException.
     */
    val appLeague = appInfo.app.leagues.first()
    val isBaseballOrHockey: Boolean = with(appInfo.app) {
        isBaseballOnly || isHockeyOnly
    }
    /**
     * Women-only apps default to purple.
     */
    val themeColor: ThemeColor =
        if (appInfo.app.isWomenOnly) ThemeColor.Purple else ThemeColor.LightBlue

    val favoriteTeamSetting = settings.favoriteTeamSetting
    val scoreDisplaySetting = settings.scoreDisplaySetting
    val showAdsSetting = settings.showAdsSetting
    val scheduleTypeSetting = settings.scheduleTypeSetting
    val leadersSetting = settings.leadersSetting
    val notificationSetting = settings.notificationsSetting
    val dataSetting = settings.dataSettings
    val settingsRepository get() = settings
    val buildConfig = BuildConfig

    init {
        // Each new instance replaces the one held in Debug.DEBUG for debug builds, or in
        // Release.release otherwise.
        if (BuildConfig.DEBUG) Debug.DEBUG = this else Release.release = this
    }

    /** Where TV and radio details show; both places when nothing is stored. */
    suspend fun channelSetting(): ChannelSetting =
        withContext(dispatcher) { notificationSetting.first() } ?: ChannelSetting.GameListAndScreen

    suspend fun refreshSettings() = withContext(dispatcher) {
        settings.shortcutFavorites.load()
    }

    fun isFeatureEnabled(): Boolean = configuration.isOffline
    /**
     * True only when the configuration has been fetched and the user is marked pro; if either is
     * false, the result is false.
     */
    fun isPremium(): Boolean = configuration.isFetched && isProUser

    /** Ads are off only after the server has verified a remove-ads purchase. */
    fun isAdFree(): Boolean = settings.loadAdsRemoved() == true

    suspend fun setSelectedGame(game: Game?) = withContext(dispatcher) {
        settings.setShortcutAction(game?.id)
    }

    suspend fun setTheme(theme: Theme) {
        withContext(dispatcher) {
            settings.setTheme(theme)
        }
    }

    suspend fun refreshTeams() = withContext(dispatcher) {
        settings.teamsRepository.getTeamsForLeague()
    }

    /**
     * Keeps the current theme when none is stored, then returns and publishes to isVibrantColors
     * whether it is a team theme; a Theme.Color yields false.
     */
    suspend fun refreshThemes(): Boolean = withContext(dispatcher) {
        val theme = settings.getTheme()
        if (theme != null) {
            this@SettingsViewModel.theme = theme
        }
        // The screens colour rows and show logos and headshots by team under a team's theme.
        (this@SettingsViewModel.theme is Theme.Team).also { isVibrantColors.value = it }
    }

    suspend fun refreshNotifications() = withContext(dispatcher) {
        notificationSetting.first()
    }

    suspend fun refreshScoreDisplay() = withContext(dispatcher) {
        scoreDisplaySetting.first()
    }

    /**
     * Ads show when no preference is stored.
     */
    suspend fun refreshAds(): Boolean {
        return withContext(dispatcher) {
            settings.getShowAds() ?: true
        }
    }

    /**
     * Without a stored filter, returns player leaders with the All filter.
     */
    suspend fun refreshLeaders(): LeadersFilter {
        return withContext(dispatcher) {
            leadersSetting.first()
                ?: LeadersFilter(LeadersFilter.Type.Player, LeadersFilter.Filter.All)
        }
    }

    suspend fun leadersFilter(): LeadersFilter = refreshLeaders()

    /** Stores the stat leaders' type and division filter. */
    suspend fun setLeadersFilter(filter: LeadersFilter) = withContext(dispatcher) {
        // Written as the two enum names joined by a dash, so LeadersFilter(Player, All) is stored
        // as "Player-All".
        settings.putString("bririro-filter", "${filter.type.name}-${filter.filter.name}")
    }

    /** Whether the screens colour by team (a team's theme); refreshThemes keeps it. */
    val isVibrantColors = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * False until refreshThemes has run, because isVibrantColors starts false.
     */
    fun isHeadshots(): Boolean = isVibrantColors.value

    /** The teams the draft list keeps; none kept means all. */
    fun getDraftTeamIds(): Set<Int> =
        settings.getString("draft-teams")?.split(',')?.mapNotNull { it.toIntOrNull() }?.toSet().orEmpty()

    /**
     * Stores the ids comma-joined, for example {3, 17} as "3,17"; an empty set passes null instead
     * of an empty string, and getDraftTeamIds skips any part that isn't an integer.
     */
    fun setDraftTeamIds(ids: Set<Int>) = settings.putString("draft-teams", ids.joinToString(",").ifEmpty { null })
}
