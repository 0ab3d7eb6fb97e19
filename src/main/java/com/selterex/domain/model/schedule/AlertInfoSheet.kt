/*
 * Carries one alert sheet's texts, links, icon and timing values through kotlinx serialization,
 * storing each property under a short key such as "t" or "sa" instead of its name.
 */
package com.selterex.domain.model.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only respectRemoveAds lacks a default, so decoding input without "r" fails.
 */
@Serializable
data class AlertInfoSheet(
    @SerialName("i") val id: String? = null,
    @SerialName("t") val title: String? = null,
    @SerialName("m") val message: String? = null,
    @SerialName("c") val callToAction: String? = null,
    @SerialName("a") val actionUrl: String? = null,
    @SerialName("d") val dismissText: String? = null,
    @SerialName("iu") val iconUrl: String? = null,
    @SerialName("e") val event: String? = null,
    @SerialName("p") internal val delaySeconds: Int? = null,
    @SerialName("sa") val showAfterInstallDays: Int? = null,
    @SerialName("r") val respectRemoveAds: Int,
    @SerialName("sk") internal var skipIfOtherAppInstalledId: Int? = null
)
