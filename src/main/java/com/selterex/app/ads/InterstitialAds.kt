package com.selterex.app.ads

import android.content.Context
import app.logging.Tracker
import com.selterex.data.repository.AppConfigDataRepository
import com.selterex.data.repository.AppConfigSaver
import com.selterex.data.repository.AppConfigurationFlowLoader
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.config.AppConfiguration
import core.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.AdUtils

/** The stored app configuration as the interstitial gate reads and stamps it. */
class AppConfigUseCase(private val repository: AppConfigDataRepository) {
    suspend fun getConfiguration(): AppConfiguration =
        repository.appConfigCache.config.value
            ?: (AppConfigurationFlowLoader(repository).load() ?: AppConfiguration()).also(repository.appConfigCache::update)

    suspend fun getAppInstallDate(): Long? = getConfiguration().appInstalledDate

    suspend fun updateConfiguration(configuration: AppConfiguration) = AppConfigSaver(repository, configuration).save()
}

/**
 * Interstitials: a check ([checkShowInterstitial]) loads one only when the configured time since
 * install, or since the last one, has passed; the load walks the interstitial waterfall in its
 * configured order. None load while the remove-ads subscription is active.
 */
class InterstitialAdProvider(
    val context: Context,
    val adConfig: AdConfig,
    val appConfigUseCase: AppConfigUseCase,
    val attributionTracker: Tracker,
    private val appConfig: AppConfig,
    private val scope: CoroutineScope,
) {
    var waterfall = AdUtils.createWaterfall(context, adConfig.waterfallSource.waterfalls.value)
    var networks: AdNetworks = StandInAdNetworks
    var spamInterstitials = false
    var adReady = false

    init {
        val collector = InterstitialWaterfallCollector(this)
        scope.launch { adConfig.waterfallSource.waterfalls.collect { collector(it) } }
    }

    fun checkShowInterstitial() = scope.launch { CheckShowInterstitial(this@InterstitialAdProvider)(this) }

    fun recheckInterstitial() {
        checkShowInterstitial()
    }

    fun loadAd() {
        if (appConfig.isAdFree()) return
        waterfall.start(AdFormat.Interstitial)
        requestNext()
    }

    private fun requestNext() {
        val slot = waterfall.next() ?: return
        networks.request(slot, AdFormat.Interstitial, AdScreen.Other("interstitial"), adConfig.favorites.ids().joinToString(","), AdEventForwarder(this, slot))
    }

    fun onAdEvent(event: AdEvent, slot: AdSlot) {
        when (event) {
            AdEvent.Loaded -> {
                adReady = true
                scope.launch { AdLoadedHandler(this@InterstitialAdProvider, slot)(this) }
            }
            is AdEvent.Failed -> requestNext()
        }
    }
}
