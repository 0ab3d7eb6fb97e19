package app.schedule

/** One choice of a team schedule menu: the value it stands for (ActionCallback kind 6). */
data class TeamScheduleItem(val label: String, val value: Int)
