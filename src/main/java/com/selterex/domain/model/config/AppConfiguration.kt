package com.selterex.domain.model.config

/**
 * Configuration the app keeps between runs: what the backend sent last and what the app recorded
 * (install date, shown alerts, migrations, interstitial timing). A null field is not stored.
 */
data class AppConfiguration(
    val showHiddenFeatures: Boolean? = null,
    val versionCode: Int? = null,
    val showTeamNotification: Boolean? = null,
    val initialScreen: String? = null,
    val resetKey: String? = null,
    val removeAdsPurchased: Boolean? = null,
    val appUpdateSince: String? = null,
    val appInstalledDate: Long? = null,
    val alertsShown: Set<String>? = null,
    val draftFilters: Set<String>? = null,
    val migrationKeys: Set<String>? = null,
    val reviewAppShown: Boolean? = null,
    val gameListFilterConferences: Set<Int>? = null,
    val availableNewsTeamIds: Set<Int>? = null,
    val showPlayerHeadshots: Boolean? = null,
    val appUpgradeAvailable: Boolean? = null,
    val adRefreshSeconds: Int? = null,
    val interstitialLastShown: Long? = null,
    val interstitialInitialShow: Int? = null,
    val interstitialRepeatShow: Int? = null,
    val showNimbusVideo: Boolean? = null,
)
