// Stand-in for the ad networks' SDKs as the waterfalls ask them (Nimbus, AdMob, Amazon Publisher
// Services, Meta Audience Network, Vungle; none is served here and none has ads to serve): every
// request answers no fill, and the requests are kept in memory.
package com.selterex.app.ads

import ads.AdPlacement
import com.selterex.domain.model.ads.AdSlot

object StandInAdNetworks : AdNetworks {
    /** One request: the network asked, the format and the placement. */
    data class Request(val slot: AdSlot, val format: AdFormat, val placement: AdPlacement)

    val requests: MutableList<Request> = java.util.Collections.synchronizedList(mutableListOf())

    override fun request(slot: AdSlot, format: AdFormat, placement: AdPlacement, favoriteIds: String, onEvent: (AdEvent) -> Unit) {
        requests += Request(slot, format, placement)
        onEvent(AdEvent.Failed("$slot: no fill"))
    }
}
