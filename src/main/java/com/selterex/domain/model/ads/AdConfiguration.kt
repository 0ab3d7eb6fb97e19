package com.selterex.domain.model.ads

import kotlinx.serialization.Serializable

/** Ad settings sent by the backend; newsInlinePositions places the ads in the news list, waterfalls orders the networks. */
@Serializable
data class AdConfiguration(val newsInlinePositions: String? = null, val waterfalls: Waterfalls = Waterfalls())

/** The ad networks a waterfall tries, in order. */
@Serializable
enum class AdSlot { AdMob, Amazon, Nimbus, Facebook, Vungle }

/** One waterfall of ad networks per ad format. */
@Serializable
data class Waterfalls(
    val banner: List<AdSlot> = emptyList(),
    val native: List<AdSlot> = emptyList(),
    val interstitial: List<AdSlot> = emptyList(),
    val rewarded: List<AdSlot> = emptyList(),
)

/** The screen an ad is tracked on; a schedule screen also tracks its id. */
sealed class AdScreen(val trackValue: String) {
    data class Schedule(val id: Int) : AdScreen("schedule")

    data class Other(val name: String) : AdScreen(name)
}
