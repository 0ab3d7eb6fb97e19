package ads

import android.content.Context
import com.amazon.device.ads.AdRegistration

/** Amazon Publisher Services, registered with this app's key. */
object AmazonSdk {
    fun initialize(context: Context, adConfig: AdConfig) {
        AdRegistration.getInstance(adConfig.adKeys.amazonAppKey, context)
    }
}
