/*
 * Renders or creates Vungle ads. The ad is classified as rewarded, static, video or native, then
 * that code is resolved and mapped to choose a path. renderAd loads either a native ad with an
 * interstitial callback or a sized banner view, and wraps any exception as error code 4. createAd
 * builds a VungleAdWrapper instead, and on failure logs the error and returns null.
 */
package ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.adsbynimbus.NimbusError
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView
import logging.Logger
import render.RenderListener
import response.AdResponse
import util.AdTypeResolver

object VungleAdRenderer : AdRenderer, AdFactory {
    override fun renderAd(ad: AdResponse, container: FrameLayout, listener: RenderListener) {
        runCatching {
            // String toBoolean is true only for "true", ignoring case, so a missing extra gives
            // false.
            val isRewarded = ad.extras()["is_rewarded"].toBoolean()
            // A rewarded ad takes code 4 whatever its type; otherwise static gives 1, video 2,
            // native 3, and any other type falls back to 1.
            when (TypeMapping.mapping[AdTypeResolver.resolve(when {
                isRewarded -> 4
                ad.settings.type == "static" -> 1
                ad.settings.type == "video" -> 2
                ad.settings.type == "native" -> 3
                else -> 1
            })]) {
                2 -> {
                    // If placement is null, the !! throws, and runCatching turns that into error
                    // code 4.
                    val vungleAd = NativeAd(container.context, ad.placement()!!)
                    val callback = VungleEventListener(ad, InterstitialCallback(InterstitialHolder(container, vungleAd)))
                    vungleAd.setAdListener(callback)
                    listener.setCallback(callback)
                    // Blank markup is sent as null rather than as an empty string.
                    vungleAd.load(if (ad.settings.adMarkup.isBlank()) null else ad.settings.adMarkup)
                }
                else -> {
                    val placement = ad.placement()!!
                    val markup = if (ad.settings.adMarkup.isBlank()) null else ad.settings.adMarkup
                    val banner = BannerContainer(container.context)
                    val bannerView = VungleBannerView(container.context, placement, when (ad.settings.height) {
                        // At height 50, width 300 gives BANNER_SHORT and width 320 gives BANNER,
                        // while for example 728x50 gets a custom size. Heights 90 and 250 pick
                        // leaderboard and MREC whatever the width.
                        50 -> if (ad.settings.width == 300) VungleAdSize.BANNER_SHORT else if (ad.settings.width == 320) VungleAdSize.BANNER else VungleAdSize.getAdSizeWithWidthAndHeight(ad.settings.width, ad.settings.height)
                        90 -> VungleAdSize.BANNER_LEADERBOARD
                        250 -> VungleAdSize.MREC
                        else -> VungleAdSize.getAdSizeWithWidthAndHeight(ad.settings.width, ad.settings.height)
                    })
                    val vungleEventListener = VungleEventListener(ad)
                    // The event listener keeps a reference to the banner view it reports for.
                    vungleEventListener.bannerView = bannerView
                    bannerView.setAdListener(vungleEventListener)
                    // -1 is MATCH_PARENT, so the banner view fills its BannerContainer and is
                    // centered in it.
                    banner.addView(bannerView, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
                    container.addView(banner)
                    listener.setCallback(vungleEventListener)
                    bannerView.load(markup)
                }
            }
        }.onFailure { listener.onError(NimbusError(4, "Error loading Vungle Ad ${ad.placement()}", it)) }
    }

    /**
     * Uses the same type derivation as renderAd: mapped code 1 builds x_2, and every other result
     * builds p_2. Both get the raw adMarkup, which is not blank-checked here.
     */
    override fun createAd(ad: AdResponse, context: Context): BaseAd? = runCatching {
        val isRewarded = ad.extras()["is_rewarded"].toBoolean()
        when (TypeMapping.mapping[AdTypeResolver.resolve(when {
            isRewarded -> 4
            ad.settings.type == "static" -> 1
            ad.settings.type == "video" -> 2
            ad.settings.type == "native" -> 3
            else -> 1
        })]) {
            1 -> com.vungle.ads.x_2(context, ad.placement()!!)
            else -> com.vungle.ads.p_2(context, ad.placement()!!)
        }.let { i -> VungleAdWrapper(ad, i, ad.settings.adMarkup) }
    }.onFailure { Logger.log("Error loading Vungle Ad: ${it.localizedMessage}") }.getOrNull()
}
