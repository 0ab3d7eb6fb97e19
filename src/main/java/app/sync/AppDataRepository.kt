package app.sync

import app.core.AppInfo
import app.data.ConfigDataSource
import com.selterex.data.repository.AppConfigDataRepository
import com.selterex.data.repository.AppConfigSaver
import com.selterex.data.repository.AppConfigurationFlowLoader
import com.selterex.domain.model.config.AppConfiguration
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.response.AppUpdateResponse
import com.selterex.network.service.AppUpdateNetworkService

/** What the app update sync (refreshAppData) reads from and writes to, in the DI graph's order. */
internal class AppDataRepository(
    val preferences: AppConfigDataRepository,
    val apiService: AppUpdateNetworkService,
    val leagueRepository: LeagueRepository,
    val conferenceRepository: ConferenceRepository,
    val divisionRepository: DivisionRepository,
    val teamRepository: TeamRepository,
    val gameRepository: GameRepository,
    val adsRepository: AdRepository,
    val weekRepository: WeekRepository,
    val appInfo: AppInfo,
    val configDataSource: ConfigDataSource,
)

/**
 * What changed since [updatedSince], asked again up to [retries] times while the call fails; null
 * when the answer is not a success. The backend's app-update has no field for [willUpdate] and
 * [version], so they are not sent.
 */
internal suspend fun AppUpdateNetworkService.fetchAppUpdate(
    retries: Int,
    updatedSince: String?,
    willUpdate: Boolean,
    version: String?,
): AppUpdateResponse? = withRetries(retries) {
    api.appUpdate(updatedSince, versionCode, platform, channel, packageName, buildNumber).body()
}

/** The last configuration saved in this run. */
internal val AppConfigDataRepository.hiddenFeaturesEnabled: Boolean
    get() = appConfigCache.config.value?.showHiddenFeatures == true

internal suspend fun AppConfigDataRepository.enableHiddenFeatures() = update { it.copy(showHiddenFeatures = true) }

/**
 * AppConfiguration has no place for the review prompt and the alerts (the configuration data source
 * keeps those); the start screen goes there too, as the main view model reads it. A null value
 * leaves the stored one.
 */
internal suspend fun AppDataRepository.saveAppConfig(
    availableNewsTeamIds: Set<Int>?,
    initialScreen: String?,
    showUpgrade: Boolean?,
    showReviewApp: Boolean?,
    alertInfoDialog: AlertInfoDialog?,
    alertInfoSheet: AlertInfoSheet?,
    gameListFilterConferences: Set<Int>?,
    showPlayerHeadshots: Boolean?,
) {
    initialScreen?.let { configDataSource.putString("start-screen", it) }
    showReviewApp?.let { configDataSource.putFlag("show-app-review", it) }
    preferences.update {
        it.copy(
            availableNewsTeamIds = availableNewsTeamIds ?: it.availableNewsTeamIds,
            initialScreen = initialScreen ?: it.initialScreen,
            appUpgradeAvailable = showUpgrade ?: it.appUpgradeAvailable,
            gameListFilterConferences = gameListFilterConferences ?: it.gameListFilterConferences,
            showPlayerHeadshots = showPlayerHeadshots ?: it.showPlayerHeadshots,
        )
    }
}

/** The server time is what the next app update asks changes since. */
internal suspend fun AppConfigDataRepository.setServerTime(serverTime: String?) = update { it.copy(appUpdateSince = serverTime) }

private suspend fun AppConfigDataRepository.update(change: (AppConfiguration) -> AppConfiguration) =
    AppConfigSaver(this, change(AppConfigurationFlowLoader(this).load() ?: AppConfiguration())).save()
