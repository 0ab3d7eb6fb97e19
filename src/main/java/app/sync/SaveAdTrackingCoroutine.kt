package app.sync

import app.ads.AdTrackingEntry
import app.logging.LoggerFactory
import com.selterex.domain.model.ads.AdScreen
import kotlinx.coroutines.CoroutineScope

internal fun AdBridge.saveAdTracking(scope: CoroutineScope, entry: AdTrackingEntry) {
    val screenFragment = entry.screen?.let { screen ->
        if (screen is AdScreen.Schedule) {
            "|${screen.trackValue}|${screen.id}"
        } else {
            "|${screen.trackValue}"
        }
    }
    // Four pipe-separated parts and then the screen fragment, if any. A Schedule screen also adds
    // its id, e.g. "a|b|c|d|t|7".
    val line = "${entry.part1}|${entry.part2}|${entry.part3}|${entry.part4}${screenFragment.orEmpty()}"
    pendingEvents += line
    LoggerFactory.log(LoggerFactory.loggerFor(scope), "saved $entry")
}
