/*
 * Mirrors the interstitial path for rewarded ads: the payload markup becomes the request's ad
 * string, and RewardedAd.load reports asynchronously through a RewardedLoadCallback that forwards
 * to the listener.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedLoader(
    private val ad: AdResponse,
    private val context: Context,
    private val adUnitId: String,
    private val listener: AdLoadListener
) {
    fun load() {
        val adRequest = AdRequest.Builder()
            .setAdString(ad.payload.markup)
            .build()

        val callback = RewardedLoadCallback(listener)
        RewardedAd.load(context, adUnitId, adRequest, callback)
    }
}
