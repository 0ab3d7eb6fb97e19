package alarm

/** The alarm bell's state: whether the alarm is on, and the alarm's key (its string form). */
data class AlarmState(val enabled: Boolean, val key: String)
