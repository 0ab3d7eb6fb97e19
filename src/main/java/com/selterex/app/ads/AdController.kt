package com.selterex.app.ads

import ads.AdPlacement
import app.data.SettingsDataSource
import app.home.ConnectivityMonitor
import app.logging.Tracker
import app.sync.AdBridge
import com.selterex.app.ads.adapter.BackFillAdapterFavoriteIds2
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.Waterfalls
import core.AppConfig
import core.Configuration
import data.AdConfigurationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import util.AdUtils
import util.Waterfall

/** The ad formats a waterfall is configured for. */
enum class AdFormat { Banner, Native, Interstitial, Rewarded }

/** An ad network's answer to one request. */
sealed class AdEvent {
    data object Loaded : AdEvent()

    data class Failed(val reason: String) : AdEvent()
}

/**
 * Asks [slot]'s SDK for one ad of [format] at [placement], targeted at [favoriteIds]; the answer
 * comes as an [AdEvent]. The SDKs are stand-ins here (StandInAdNetworks, stubs/java).
 */
fun interface AdNetworks {
    fun request(slot: AdSlot, format: AdFormat, placement: AdPlacement, favoriteIds: String, onEvent: (AdEvent) -> Unit)
}

/** The waterfalls of the ad configuration the server sent last. */
class WaterfallSource(repository: AdConfigurationRepository, scope: CoroutineScope) {
    val waterfalls: StateFlow<Waterfalls> =
        repository.configWrapper.map { it.waterfalls }.stateIn(scope, SharingStarted.Eagerly, repository.configWrapper.value.waterfalls)
}

/** The favourite teams, which ad requests carry for targeting. */
class FavoriteTeamIds(private val settings: SettingsDataSource) {
    fun ids(): List<Int> = settings.shortcutFavorites.load().orEmpty().sorted()
}

class AdConfig(val waterfallSource: WaterfallSource, val favorites: FavoriteTeamIds)

/** Whether the controller is asking the networks for an ad, and which network last filled one. */
class AdState {
    var loading = false
    val loadedSlot = MutableStateFlow<AdSlot?>(null)

    fun isLoading() = loading
}

/**
 * The native ads of the schedule and news lists: each load walks the native waterfall in its
 * configured order, falling to the next network when one fails, until one fills. No ads load
 * while the remove-ads subscription is active.
 */
@Suppress("UNUSED_PARAMETER")
class AdController(
    keys: ads.AdConfig,
    private val appConfig: AppConfig,
    configuration: Configuration,
    connectivityMonitor: ConnectivityMonitor,
    adConfigurationRepository: AdConfigurationRepository,
    tracker: Tracker,
    bridgeClient: AdBridge,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val context = keys.context
    val adConfig = AdConfig(WaterfallSource(adConfigurationRepository, scope), FavoriteTeamIds(appConfig.settings))
    var waterfall = AdUtils.createWaterfall(context, adConfig.waterfallSource.waterfalls.value)
    val adState = AdState()
    var networks: AdNetworks = StandInAdNetworks
    private var loadGeneration = 0

    init {
        val collector = AdControllerWaterfallCollector(this)
        scope.launch { adConfig.waterfallSource.waterfalls.collect { collector(it) } }
    }

    /** Loads once unless [force]d while loading; from the start of the waterfall. */
    fun load(force: Boolean) {
        if (appConfig.isAdFree() || (adState.isLoading() && !force)) return
        adState.loading = true
        val generation = ++loadGeneration
        val walk = AdUtils.createWaterfall(context, waterfall.waterfalls).apply { start(AdFormat.Native) }
        requestNext(walk, NATIVE) { slot ->
            if (generation == loadGeneration) adState.loading = false
            if (slot != null) adState.loadedSlot.value = slot
        }
    }

    /**
     * One inline slot's ad (a schedule row's, a news slot's): a walk of its own down the native
     * waterfall for [placement]. The flow holds the network that filled it, null while none has;
     * nothing is asked while ads are removed.
     */
    fun request(placement: AdPlacement): StateFlow<AdSlot?> {
        val ad = MutableStateFlow<AdSlot?>(null)
        if (!appConfig.isAdFree()) {
            requestNext(AdUtils.createWaterfall(context, waterfall.waterfalls).apply { start(AdFormat.Native) }, placement) { ad.value = it }
        }
        return ad
    }

    /** A load when none is under way (the periodic check). */
    suspend fun check() = AdControllerConfigCheck(this)()

    /** Asks [walk]'s next network; [done] hears the one that filled, or null once every one has failed. */
    private fun requestNext(walk: Waterfall, placement: AdPlacement, done: (AdSlot?) -> Unit) {
        val slot = walk.next()
        if (slot == null) {
            done(null)
            return
        }
        networks.request(slot, AdFormat.Native, placement, BackFillAdapterFavoriteIds2(adConfig)()) { event ->
            when (event) {
                AdEvent.Loaded -> {
                    walk.onLoaded()
                    done(slot)
                }
                is AdEvent.Failed -> {
                    AdLogger.debug(AdLogger.tag(this), "$slot: ${event.reason}")
                    requestNext(walk, placement, done)
                }
            }
        }
    }

    private companion object {
        /** The placement of the controller's own loads ([load], [check]). */
        val NATIVE = AdScreen.Other("native")
    }
}
