package toolbar

/** The key of the alarm the toolbar's alarm button opens. */
data class AlarmKey(val key: com.selterex.domain.model.alarm.AlarmKey)

/** The toolbar's alarm button: on when the alarm is set. */
data class AlarmAction(val key: AlarmKey, val isSet: Boolean)

/** The game screen's toolbar: alarm (null once the game is over), share (null when hidden), refresh and live. */
data class Widget(
    val alarm: AlarmAction?,
    val shareTitle: String?,
    val showRefresh: Boolean,
    val isLive: Boolean,
    val onShare: () -> Unit,
)
