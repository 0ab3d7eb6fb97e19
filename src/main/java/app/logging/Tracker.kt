package app.logging

import app.analytics.AnalyticsEvent
import app.core.AppInfo
import app.core.ScreenEvent
import app.core.analyticsName
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.team.Team
import kotlin.reflect.KClass

/** Where the Tracker's analytics events go (Firebase, the app's own backend). */
interface AnalyticsDestination {
    fun logEvent(name: String, params: Map<String, Any?>)
}

/**
 * Screen and event tracking for the screens. Events go to every destination; attribution events
 * (favorites, loaded ads) only to the attribution destinations. Crash keys and logged exceptions
 * go to Crashlytics; the "screen" key names the screen last tracked.
 */
class Tracker(
    val appInfo: AppInfo,
    private val destinations: List<AnalyticsDestination>,
    private val attributionDestinations: List<AnalyticsDestination>,
) {
    private val crashlytics get() = FirebaseCrashlytics.getInstance()

    fun trackEvent(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) =
        destinations.forEach { it.logEvent(event.name, params) }

    fun track(event: AnalyticsEvent, params: Map<String, Any?> = emptyMap()) = trackEvent(event, params)

    fun track(name: String) = trackEvent(AnalyticsEvent(name))

    fun logEvent(name: String) = trackEvent(AnalyticsEvent(name))

    fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event, params)

    fun log(event: AnalyticsEvent) = trackEvent(event)

    fun log(throwable: Throwable) = logException(throwable)

    fun logException(throwable: Throwable) = crashlytics.recordException(throwable)

    fun trackScreen(event: ScreenEvent) = trackScreen(
        event.screen?.analyticsName ?: "",
        listOfNotNull(event.game?.let { "game_id" to it.id }, event.team?.let { "team_id" to it.id }).toMap(),
    )

    fun trackTeam(team: Team) = trackScreen("team", mapOf("team_id" to team.id))

    fun trackNewsScreen() = trackScreen("news", emptyMap())

    /** A crash key that belongs to one screen, named after it (e.g. "Draft_league_id"). */
    fun setScreenCustomKey(screen: KClass<*>, key: String, value: Any) =
        crashlytics.setCustomKey("${screen.simpleName}_$key", value.toString())

    fun trackFavorite(teamId: Int, favorite: Boolean) =
        attributionDestinations.forEach { it.logEvent(AnalyticsEvent.favoriteChanged.name, mapOf("team_id" to teamId, "favorite" to favorite)) }

    fun onAdLoaded(slot: AdSlot) =
        attributionDestinations.forEach { it.logEvent(AnalyticsEvent.adLoaded.name, mapOf("network" to slot.name)) }

    private fun trackScreen(name: String, params: Map<String, Any?>) {
        crashlytics.setCustomKey("screen", name)
        trackEvent(AnalyticsEvent.screenView, params + ("screen" to name))
    }
}
