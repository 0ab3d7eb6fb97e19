/*
 * Starts an interstitial load whose request carries the response payload's markup as its ad
 * string. The outcome arrives asynchronously through an InterstitialLoadCallback built around the
 * listener.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialLoader(
    private val ad: AdResponse,
    private val context: Context,
    private val adUnitId: String,
    private val listener: AdLoadListener
) {
    fun load() {
        val adRequest = AdRequest.Builder()
            .setAdString(ad.payload.markup)
            .build()

        val callback = InterstitialLoadCallback(listener)
        InterstitialAd.load(context, adUnitId, adRequest, callback)
    }
}
