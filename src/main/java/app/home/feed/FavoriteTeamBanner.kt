/*
 * Schedule item for the team banner, keyed "team-banner" unless another key is passed.
 */
package app.home.feed

data class FavoriteTeamBanner(override val key: String = "team-banner") : ScheduleItem
