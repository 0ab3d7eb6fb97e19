/*
 * Two analytics events, each built from its event name.
 */
package domain

import app.analytics.AnalyticsEvent

val ScheduleLoadedEvent = AnalyticsEvent("schedule_loaded")

val PromptResponseEvent = AnalyticsEvent("prompt_response")
