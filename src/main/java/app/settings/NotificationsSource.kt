package app.settings

/** The screen an alarm sheet was opened from; its name travels in the sheet's route. */
enum class NotificationsSource { Schedule, TeamSchedule, TeamList }
