/*
 * Collects the parsed parts of an inline ad; AdSession reads its creatives list to gather
 * companion creatives.
 */
package ads

import java.util.ArrayList

data class InlineAd(
    val adSystem: String,
    val adTitle: AdTitle,
    val impressions: ArrayList<Impression>,
    val creatives: AdCreatives,
    val adVerifications: AdVerifications?,
    val errorHandlers: ArrayList<*>,
    val extensions: AdExtensions?,
)
