package util

import android.content.Context
import com.selterex.app.ads.AdFormat
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.Waterfalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object AdUtils {
    @Suppress("UNUSED_PARAMETER")
    fun createWaterfall(context: Context, waterfalls: Waterfalls) = Waterfall(waterfalls)

    fun isActive(scope: CoroutineScope) = scope.isActive
}

/** The configured order of ad networks per format, and how far the current request has got in it. */
class Waterfall(val waterfalls: Waterfalls) {
    private var slots: List<AdSlot> = emptyList()
    private var position = 0

    /** A new request for [format] starts at its first network. */
    fun start(format: AdFormat) {
        slots = when (format) {
            AdFormat.Banner -> waterfalls.banner
            AdFormat.Native -> waterfalls.native
            AdFormat.Interstitial -> waterfalls.interstitial
            AdFormat.Rewarded -> waterfalls.rewarded
        }
        position = 0
    }

    /** The next network to ask, null when every one has failed. */
    fun next(): AdSlot? = slots.getOrNull(position++)

    fun onLoaded() {
        position = slots.size
    }
}
