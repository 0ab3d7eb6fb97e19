package com.selterex.app.ads

import app.data.SettingsDataSource
import app.home.ConnectivityMonitor
import app.logging.Tracker
import app.sync.AdBridge
import com.selterex.app.ads.adapter.BackFillAdapterFavoriteIds2
import com.selterex.app.compose.screen.schedule.AdLogger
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

/** The ad formats a waterfall is configured for. */
enum class AdFormat { Banner, Native, Interstitial, Rewarded }

/** An ad network's answer to one request. */
sealed class AdEvent {
    data object Loaded : AdEvent()

    data class Failed(val reason: String) : AdEvent()
}

/** Asks [slot]'s SDK for one ad of [format], targeted at [favoriteIds]; the answer comes as an [AdEvent]. */
fun interface AdNetworks {
    fun request(slot: AdSlot, format: AdFormat, favoriteIds: String, onEvent: (AdEvent) -> Unit)
}

/** The ad SDKs here are stand-ins with no ads to serve: every request answers no fill. */
object StandInAdNetworks : AdNetworks {
    override fun request(slot: AdSlot, format: AdFormat, favoriteIds: String, onEvent: (AdEvent) -> Unit) =
        onEvent(AdEvent.Failed("$slot: no fill"))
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

    init {
        val collector = AdControllerWaterfallCollector(this)
        scope.launch { adConfig.waterfallSource.waterfalls.collect { collector(it) } }
    }

    /** Loads once unless [force]d while loading; from the start of the waterfall. */
    fun load(force: Boolean) {
        if (appConfig.isAdFree() || (adState.isLoading() && !force)) return
        adState.loading = true
        waterfall.start(AdFormat.Native)
        requestNext()
    }

    /** A load when none is under way (the periodic check). */
    suspend fun check() = AdControllerConfigCheck(this)()

    private fun requestNext() {
        val slot = waterfall.next()
        if (slot == null) {
            adState.loading = false
            return
        }
        networks.request(slot, AdFormat.Native, BackFillAdapterFavoriteIds2(adConfig)()) { event ->
            when (event) {
                AdEvent.Loaded -> {
                    adState.loading = false
                    adState.loadedSlot.value = slot
                    waterfall.onLoaded()
                }
                is AdEvent.Failed -> {
                    AdLogger.debug(AdLogger.tag(this), "$slot: ${event.reason}")
                    requestNext()
                }
            }
        }
    }
}
