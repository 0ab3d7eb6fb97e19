/*
 * Tests ad loading with a fake AdNetworks that records every slot asked in asked and answers
 * Loaded only for the slots a test names, Failed otherwise. The waterfall test saves a native
 * waterfall, runs the controller's config check, then marks the app purchased and reloads. The
 * interstitial test sets the last-shown time inside and then outside the repeat window and checks
 * whether a network is asked. The last test inflates the native ad layout.
 */
package com.selterex.app.ads

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.data.SettingsDataSource
import app.di.appComponent
import app.sync.AdRepository
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.Waterfalls
import com.selterex.domain.model.config.AppConfiguration
import com.selterex.app.ui.views.ad.AdMobNativeAdView
import com.sports.schedules.scores.baseball.mlb.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad waterfall in its configured order and the interstitial gate, with the ad networks answering as each test says. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit builds a new instance for each test, so the component lookup and the asked list start
     * fresh every time.
     */
    private val component = appComponent()
    private val asked = mutableListOf<AdSlot>()

    /** Networks that fill only from [filling]. */
    private fun networks(vararg filling: AdSlot) = AdNetworks { slot, _, _, _, onEvent ->
        asked += slot
        // The answer is given synchronously through onEvent, so asked is complete as soon as the
        // call being tested returns.
        onEvent(if (slot in filling) AdEvent.Loaded else AdEvent.Failed("no fill"))
    }

    @Test
    fun theWaterfallAsksInTheConfiguredOrderFallsToTheNextOnAFailureAndStopsOnceAdsAreRemoved() = runBlocking {
        val waterfalls = Waterfalls(native = listOf(AdSlot.Nimbus, AdSlot.AdMob, AdSlot.Amazon))
        (component.adConfigurationRepository.get() as AdRepository).saveAdConfiguration(AdConfiguration(waterfalls = waterfalls))
        val controller = component.adControllerProvider.get()
        // Drains the main looper before the fake networks are swapped in, so nothing queued
        // earlier runs after the swap.
        shadowOf(Looper.getMainLooper()).idle()
        controller.networks = networks(AdSlot.AdMob)

        AdControllerConfigCheck(controller)()
        // Nimbus fails and AdMob fills, so Amazon is never asked: the waterfall stops at the first
        // Loaded.
        assertEquals(listOf(AdSlot.Nimbus, AdSlot.AdMob), asked)
        assertEquals(AdSlot.AdMob, controller.adState.loadedSlot.value)

        (component.settingsDataSource.get() as SettingsDataSource).setPurchased(true)
        controller.load(true)
        // The count stays at 2 after the purchase, so load(true) asked no network.
        assertEquals(2, asked.size)
    }

    @Test
    fun theInterstitialGateHoldsBackAnInterstitialShownTooRecently() = runBlocking {
        val adRepository = component.adConfigurationRepository.get() as AdRepository
        adRepository.saveAdConfiguration(AdConfiguration(waterfalls = Waterfalls(interstitial = listOf(AdSlot.Vungle))))
        val provider = component.interstitialAdProvider.get()
        val useCase = provider.appConfigUseCase
        provider.networks = networks(AdSlot.Vungle)
        val now = System.currentTimeMillis()
        val installed = now - TimeUnit.DAYS.toMillis(1)

        // The last show was 10 minutes ago with interstitialRepeatShow at 30, and the first check
        // is expected to ask no network.
        useCase.updateConfiguration(AppConfiguration(appInstalledDate = installed, interstitialLastShown = now - TimeUnit.MINUTES.toMillis(10), interstitialInitialShow = 5, interstitialRepeatShow = 30))
        CheckShowInterstitial(provider)(this)
        assertTrue(asked.isEmpty())

        // Moving the last show to 31 minutes ago puts it past the 30, so the second check asks
        // Vungle.
        useCase.updateConfiguration(useCase.getConfiguration().copy(interstitialLastShown = now - TimeUnit.MINUTES.toMillis(31)))
        CheckShowInterstitial(provider)(this)
        assertEquals(listOf(AdSlot.Vungle), asked)
        // Waits until interstitialLastShown is rewritten to now or later; withTimeout fails after
        // 5 s, and the !! throws if the value is null.
        withTimeout(5_000) { while (useCase.getConfiguration().interstitialLastShown!! < now) delay(10) }
    }

    @Test
    fun theNativeAdViewFindsEveryViewOfItsLayout() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With a null root, inflate returns the layout's root view itself, which must be an
        // AdMobNativeAdView.
        assertTrue(LayoutInflater.from(context).inflate(R.layout.native_ad_view, null) is AdMobNativeAdView)
    }
}
