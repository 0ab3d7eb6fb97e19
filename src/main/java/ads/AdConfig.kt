/*
 * Holds the ad networks' fixed identifiers, which SDK setup such as AmazonSdk reads through an
 * AdConfig.
 */
package ads

import android.content.Context

/** The ad networks' keys of this app. */
class AdConfig(val context: Context) {
    val adKeys = AdKeys
}

/**
 * These are const values, so each use inlines the string at compile time.
 */
object AdKeys {
    const val nimbusPublisherKey = "selterex"
    const val nimbusApiKey = "selterex-nimbus-key"
    const val facebookAppId = "selterex-meta-app"
    const val vungleAppId = "selterex-vungle-app"
    const val amazonAppKey = "selterex-aps-key"
}
