// Stand-in for the Vungle (Liftoff) SDK's entry point (com.vungle:vungle-ads, not served by the
// Maven Central mirror here): init keeps the app id and reports success at once.
package com.vungle.ads

import android.content.Context

object VungleAds {
    var appId: String? = null
        private set

    @JvmStatic
    fun isInitialized() = appId != null

    @JvmStatic
    fun init(context: Context, appId: String, callback: InitializationListener) {
        this.appId = appId
        callback.onSuccess()
    }
}

class VungleError(val errorMessage: String)

interface InitializationListener {
    fun onSuccess()

    fun onError(vungleError: VungleError)
}
