/*
 * Holds named analytics events shared across callers, here the tab change.
 */
package analytics

import app.analytics.AnalyticsEvent

object AnalyticsEvents {
    @JvmField
    val TAB_CHANGED = AnalyticsEvent("tab_changed")
}
