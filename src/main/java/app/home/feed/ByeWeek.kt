/*
 * Schedule item for a bye week, keyed "bye-week" unless another key is passed.
 */
package app.home.feed

data class ByeWeek(val week: String, override val key: String = "bye-week") : ScheduleItem
