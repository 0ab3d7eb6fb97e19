/*
 * Routes ad SDK callbacks to one of two targets fixed at construction. Kind 0 serves an
 * AdMobNativeAd: failures become a NimbusError followed by destroy, and impressions and clicks are
 * recorded through AdTracker before being dispatched to the ad. Kind 1 relays open, close,
 * failure, impression and click to a MediationNativeListener, passing the adapter as the source.
 * The zz callbacks cast straight to the kind 1 types; zza copies a loaded native ad into a mapper
 * before reporting the load to the listener.
 */
package ads

import com.adsbynimbus.NimbusError
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzf
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.formats.zzi
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.zzbhb
import response.AdResponse
import tracking.AdTracker

/**
 * Forwards ad events either to an [AdMobNativeAd] (kind 0) or to a
 * [MediationNativeListener] on behalf of an [AbstractAdViewAdapter] (kind 1).
 */
class AdMobEventForwarder : AdListener, zzf, zzg, zzi {
    /**
     * Only the constructors set this: 1 means source is the adapter and listener is the mediation
     * listener, and 0 means source is the AdResponse and listener is the native ad.
     */
    val kind: Int
    /**
     * Typed as Any, so each callback casts source and listener according to kind, and it relies on
     * each constructor storing a matching pair.
     */
    val source: Any
    val listener: Any

    constructor(adapter: AbstractAdViewAdapter, nativeListener: MediationNativeListener) : super() {
        kind = 1
        source = adapter
        listener = nativeListener
    }

    constructor(ad: AdResponse, nativeAd: AdMobNativeAd) : super() {
        kind = 0
        source = ad
        listener = nativeAd
    }

    private fun doNothing() {}

    /**
     * Kind 1 ignores this callback, because the mediation listener gets its load report from zza
     * together with the mapped ad.
     */
    override fun onAdLoaded() {
        when (kind) {
            1 -> {}
            else -> super.onAdLoaded()
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> (listener as MediationNativeListener).onAdClosed(source as AbstractAdViewAdapter)
            else -> super.onAdClosed()
        }
    }

    override fun onAdOpened() {
        when (kind) {
            1 -> (listener as MediationNativeListener).onAdOpened(source as AbstractAdViewAdapter)
            else -> super.onAdOpened()
        }
    }

    /**
     * For kind 0 the failure is reported with code 5 before destroy, which releases the holder's
     * native ad and dispatches DESTROYED unless the ad's state is already 5.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                val nativeAd = listener as AdMobNativeAd
                nativeAd.fail(NimbusError(5, "Error during ad load - $error", null))
                nativeAd.destroy()
            }
            else -> (listener as MediationNativeListener).onAdFailedToLoad(source as AbstractAdViewAdapter, error)
        }
    }

    /**
     * Kind 0 records the impression against the AdResponse and then tells the native ad's
     * listeners, so the tracking call comes first.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                AdTracker.track(source as AdResponse, AdEvent.IMPRESSION)
                (listener as AdMobNativeAd).dispatch(AdEvent.IMPRESSION)
            }
            else -> (listener as MediationNativeListener).onAdImpression(source as AbstractAdViewAdapter)
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                AdTracker.track(source as AdResponse, AdEvent.CLICKED)
                (listener as AdMobNativeAd).dispatch(AdEvent.CLICKED)
            }
            else -> (listener as MediationNativeListener).onAdClicked(source as AbstractAdViewAdapter)
        }
    }

    /**
     * Each asset of the loaded ad is copied into a new mapper. With both overrides set to true,
     * the mapper takes over impression recording and click handling from the SDK. The filled
     * mapper then goes to the mediation listener with the adapter.
     */
    override fun zza(native: UnifiedNativeAd) {
        val mapper: UnifiedNativeAdMapper = com.google.ads.mediation.a_2()
        mapper.setHeadline(native.zzh())
        mapper.setImages(native.zzk())
        mapper.setBody(native.zzf())
        mapper.setIcon(native.zzb())
        mapper.setCallToAction(native.zzg())
        mapper.setAdvertiser(native.zze())
        mapper.setStarRating(native.zzc())
        mapper.setStore(native.zzj())
        mapper.setPrice(native.zzi())
        mapper.zzd(native.zzd())
        mapper.setOverrideImpressionRecording(true)
        mapper.setOverrideClickHandling(true)
        mapper.zze(native.zza())
        (listener as MediationNativeListener).onAdLoaded(source as AbstractAdViewAdapter, mapper)
    }

    /**
     * Passes the custom ad and the asset name to the mediation listener, unchanged, with the
     * adapter as the source.
     */
    override fun zzb(customAd: zzbhb, assetName: String) {
        (listener as MediationNativeListener).zze(source as AbstractAdViewAdapter, customAd, assetName)
    }

    override fun zzc(customAd: zzbhb) {
        (listener as MediationNativeListener).zzd(source as AbstractAdViewAdapter, customAd)
    }
}
