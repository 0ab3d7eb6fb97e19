/*
 * Adapts the SDK's rewarded load callback to AdLoadListener: a failed load's error goes to
 * onFailed, and a loaded RewardedAd goes to onLoaded unchanged.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val listener: AdLoadListener
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onFailed(error)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        listener.onLoaded(ad)
    }
}
