/*
 * Takes the loaded AdMob native ad, stores it in the holder and calls the holder's binder. LOADED
 * is dispatched only if the binder returns true; otherwise the ad fails with code 4 and is
 * destroyed.
 */
package ads

import com.adsbynimbus.NimbusError
import com.google.android.gms.ads.nativead.NativeAd
import response.AdResponse

class AdMobNativeAd(ad: AdResponse, val holder: NativeAdHolder) : BaseAd(), NativeAd.OnNativeAdLoadedListener {

    override fun destroy() {
        // When state is 5, destroy does nothing, so the ad and its DESTROYED event are not
        // released or dispatched twice.
        if (state == 5) return
        (holder.nativeAd)?.destroy()
        holder.nativeAd = null
        dispatch(AdEvent.DESTROYED)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        holder.nativeAd = nativeAd
        if (holder.binder.invoke(holder)) dispatch(AdEvent.LOADED)
        else {
            fail(NimbusError(4, "Error binding native view. Please set AdMobRenderer.delegate", null))
            destroy()
        }
    }

    /**
     * Built with this ad, so AdMob listener events flow back into it.
     */
    val eventForwarder = AdMobEventForwarder(ad, this)
}
