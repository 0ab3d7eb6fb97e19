/*
 * Reschedules the scores widget's next refresh. When any game is live, it loads the games, and if
 * sync progress reads Loading it processes them and starts a live-games fetch. It then picks a
 * short or long interval and replaces the pending update alarm. The alarm fires a broadcast to
 * ScoresWidgetReceiver with the update action, and cancel and set build matching PendingIntents so
 * the new alarm replaces the old one.
 */
package app.widget3

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import app.log.Logs
import app.schedule.sync.LoadingState
import app.time.TimeChecks
import com.selterex.app.widget.ScoresWidgetReceiver
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit

class WidgetUpdateLoop(
    private val widget: ScoresWidget
) {

    suspend fun run(scope: CoroutineScope) {
        // With no live game the method returns before touching the alarm, so no further update is
        // scheduled from here.
        if (!widget.isAnyGameLive()) return

        Logs.log(Logs.logger(scope), "updateWidget")
        val games = widget.loadGames()
        // Counts a game only if it is not finished and its start plus intervalLong has already
        // passed. With a 30-minute intervalLong, a game begun 45 minutes ago counts and one begun
        // 10 minutes ago does not.
        val hasLiveGames = games.firstOrNull {
            !it.isCompleteCancelledPostponedOrForfeit() &&
                TimeChecks.isBeforeNow(it.start + widget.intervalLong)
        } != null
        Logs.log(Logs.logger(scope), "progress=" + widget.syncManager.progress.state.value)

        if (widget.syncManager.progress.state.value == LoadingState.Loading) {
            widget.processGames(games)

            Logs.log(Logs.logger(widget), "fetchLiveGames")
            // The fetch is launched, not awaited, so the alarm below is set without waiting for
            // it.
            widget.launch(block = LiveGamesFetch(widget))
        }

        // The long interval is used only when no game qualified and the device is not a tablet;
        // tablets always get the short one.
        val interval = when {
            !hasLiveGames && !widget.appInfo.isTablet -> widget.intervalLong
            else -> widget.intervalShort
        }

        // Uses the same request code, component and action as the intent set below, so this
        // cancels any earlier pending update.
        widget.alarmManager.cancel(
            PendingIntent.getBroadcast(
                widget.context,
                0,
                Intent(widget.context, ScoresWidgetReceiver::class.java)
                    .apply { action = "com.selterex.intent.action.UPDATE_SCORES_WIDGET" },
                PendingIntent.FLAG_IMMUTABLE,
            )
        )

        Logs.log(
            Logs.logger(widget),
            "setWidgetAlarm, interval = ${interval.toLong(DurationUnit.MINUTES)} minutes",
        )
        val nextUpdateTime = System.currentTimeMillis() + interval.inWholeMilliseconds
        // An RTC alarm does not wake the device, so the broadcast arrives at the first wake after
        // nextUpdateTime.
        widget.alarmManager.set(AlarmManager.RTC, nextUpdateTime, PendingIntent.getBroadcast(
            widget.context,
            0,
            Intent(widget.context, ScoresWidgetReceiver::class.java)
                .apply { action = "com.selterex.intent.action.UPDATE_SCORES_WIDGET" },
            PendingIntent.FLAG_IMMUTABLE
        ))
    }
}
