package com.selterex.app.ads

import com.selterex.app.compose.screen.game.AlarmNotificationMapper
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.InterstitialConfig
import com.selterex.domain.model.ads.Waterfalls
import kotlinx.coroutines.CoroutineScope
import timing.Delays
import util.AdUtils

/**
 * Rebuilds the interstitial waterfall whenever the waterfall configuration changes.
 * The latest configured value is read, not the emitted one.
 */
internal class InterstitialWaterfallCollector(
    private val provider: InterstitialAdProvider,
) : suspend (Waterfalls) -> Unit {

    override suspend fun invoke(waterfalls: Waterfalls) {
        provider.waterfall = AdUtils.createWaterfall(
            provider.context,
            provider.adConfig.waterfallSource.waterfalls.value,
        )
    }
}

/**
 * Forwards an ad network's event to the provider, tagged with that network's slot.
 */
internal class AdEventForwarder(
    private val provider: InterstitialAdProvider,
    private val adSlot: AdSlot,
) : (AdEvent) -> Unit {

    override fun invoke(it: AdEvent) {
        provider.onAdEvent(it, adSlot)
    }
}

/**
 * Decides whether an interstitial may be loaded yet, based on the install date,
 * the last time one was shown and the configured show intervals.
 */
internal class CheckShowInterstitial(
    private val provider: InterstitialAdProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = provider.appConfigUseCase
        val config = InterstitialConfig.from(
            useCase.getAppInstallDate(),
            useCase.getConfiguration().interstitialLastShown,
            useCase.getConfiguration().interstitialInitialShow,
            useCase.getConfiguration().interstitialRepeatShow,
        )
        // A null config leaves spamInterstitials at its previous value, so an earlier spam cycle
        // can continue.
        if (config != null) {
            // This is recomputed on each check that has a config, so a configuration change starts
            // or stops spam mode.
            provider.spamInterstitials = config.initialShow.value == 1 && config.repeatShow.value == 1
            // With a zero install date, the check never loads and only logs.
            if (config.appInstallDate != 0L) {
                val currentTimeMillis = System.currentTimeMillis()
                val tooEarly = if (config.lastShown == 0L) {
                    // The first show waits from install and later ones from lastShown. For
                    // example, if toMillis gives 1000 and install is 5000, loading stays too early
                    // until the clock passes 6000.
                    AlarmNotificationMapper.toMillis(config.initialShow.value) + config.appInstallDate > currentTimeMillis
                } else {
                    AlarmNotificationMapper.toMillis(config.repeatShow.value) + config.lastShown > currentTimeMillis
                }
                if (tooEarly) {
                    AdLogger.debug(AdLogger.tag(scope), "checking interstitial, should not show yet")
                } else if (AdUtils.isActive(scope)) {
                    provider.loadAd()
                } else {
                    AdLogger.debug(AdLogger.tag(scope), "checking interstitial, should not show yet")
                }
            } else {
                AdLogger.debug(AdLogger.tag(scope), "checking interstitial, should not show yet")
            }
        }
        // Both intervals set to 1: keep re-checking after a short wait.
        if (provider.spamInterstitials) {
            // This is cleared before the wait, so the ad counts as not ready throughout the pause.
            provider.adReady = false
            AdLogger.log(2, "spamming interstitials", AdLogger.tag(scope), true)
            val wait = AlarmNotificationMapper.toMillis(1)
            Delays.pause(wait)
            // The cycle continues for as long as each check keeps both intervals at 1.
            provider.recheckInterstitial()
        }
    }
}

/**
 * Records the time of a loaded interstitial and reports it.
 */
internal class AdLoadedHandler(
    private val provider: InterstitialAdProvider,
    private val adSlot: AdSlot,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = provider.appConfigUseCase
        val configuration = useCase.getConfiguration()
        // The time is stamped at load rather than at display, so the repeat interval counts from
        // load time.
        useCase.updateConfiguration(configuration.copy(interstitialLastShown = System.currentTimeMillis()))
        provider.waterfall.onLoaded()
        AdLogger.debug(AdLogger.tag(scope), "$adSlot: loaded")
        provider.attributionTracker.onAdLoaded(adSlot)
    }
}
