// Stand-in for Google Mobile Ads (AdMob; com.google.android.gms:play-services-ads is served by
// Maven Central but needs the User Messaging Platform, which is not): initializing records it.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
