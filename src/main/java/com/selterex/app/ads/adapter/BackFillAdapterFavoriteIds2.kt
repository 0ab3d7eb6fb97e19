/*
 * Joins the ad config's favorite ids into one comma-separated string, so ids 3 and 7 give "3,7".
 */
package com.selterex.app.ads.adapter

import com.selterex.app.ads.AdConfig

internal class BackFillAdapterFavoriteIds2(
    private val adConfig: AdConfig
) : () -> String {
    override fun invoke(): String {
        val temp = adConfig.favorites.ids()
        return temp.joinToString(",")
    }
}
