package app.analytics

/** An analytics event, by the name the destinations log it under. */
data class AnalyticsEvent(val name: String) {
    companion object {
        val screenView = AnalyticsEvent("screen_view")
        val alarmChanged = AnalyticsEvent("alarm_changed")
        val favoriteChanged = AnalyticsEvent("favorite_changed")
        val adLoaded = AnalyticsEvent("ad_loaded")
    }
}

/** A screen opened or closed. */
object ScreenAction {
    val Open = AnalyticsEvent("screen_open")
    val Close = AnalyticsEvent("screen_close")
}
