package app.core

import app.settings.NotificationsSource
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.Team

typealias AnalyticsEvent = app.analytics.AnalyticsEvent

/** The screen a notifications sheet is opened from (its route's "screen" argument). */
typealias Screen = NotificationsSource

val Screen.analyticsName: String get() = name

/** A screen view, with the game or team the screen shows. */
data class ScreenEvent(val screen: Screen?, val game: Game?, val team: Team?)
