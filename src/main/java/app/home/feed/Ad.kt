/*
 * Schedule item for an ad, keyed from its index, so index 3 gives "ad-3".
 */
package app.home.feed

import ads.AdPlacement

data class Ad(val index: Int, val placement: AdPlacement) : ScheduleItem {
    override val key: String = "ad-$index"
}
