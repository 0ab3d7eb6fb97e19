package app.ads

import com.selterex.domain.model.ads.AdScreen

/** One ad event to track: its four values and the screen it was on. */
data class AdTrackingEntry(val part1: String, val part2: String, val part3: String, val part4: String, val screen: AdScreen?)
