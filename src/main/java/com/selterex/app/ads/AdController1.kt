package com.selterex.app.ads

import com.selterex.domain.model.ads.Waterfalls
import util.AdUtils

/**
 * Rebuilds the controller's waterfall whenever the waterfall configuration changes.
 * The latest configured value is read, not the emitted one.
 */
internal class AdControllerWaterfallCollector(
    private val controller: AdController,
) : suspend (Waterfalls) -> Unit {

    override suspend fun invoke(waterfalls: Waterfalls) {
        // Each call assigns a new waterfall, replacing the previous one whatever state it held.
        controller.waterfall = AdUtils.createWaterfall(
            controller.context,
            controller.adConfig.waterfallSource.waterfalls.value,
        )
    }
}
