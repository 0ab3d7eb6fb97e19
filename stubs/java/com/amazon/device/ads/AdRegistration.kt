// Stand-in for Amazon Publisher Services' AdRegistration (com.amazon.android:aps-sdk, not served
// by Maven Central): registering keeps the app key.
package com.amazon.device.ads

import android.content.Context

object AdRegistration {
    var appKey: String? = null
        private set

    @JvmStatic
    fun getInstance(appKey: String, context: Context): AdRegistration {
        this.appKey = appKey
        return this
    }
}
