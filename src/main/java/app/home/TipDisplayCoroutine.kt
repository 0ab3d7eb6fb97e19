/*
 * Picks at most one tip popup for the given marker, publishes it to the manager's activeTip after
 * a short delay, and records it as shown. Nothing happens once the recorded actions equal the
 * TipAction entries in number, or while the tip interval since the last shown tip is still
 * running. Schedule markers prefer the menu tip and fall back to the schedule filter tip. Team
 * logo markers first need their condition met.
 */
package app.home

import app.layout.TipAlignments
import app.log.AppLog
import app.time.plus
import app.tips.TipPopup
import app.ui.TipOffset
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.time.Instant
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

suspend fun tipDisplayCoroutine(scope: CoroutineScope, tipsManager: TipProvider, tip: ModelMarker) {
    val currentState = tipsManager.getTipState()
    AppLog.debug(AppLog.tag(scope), "checkShowTip for $tip, state=$currentState", false)
    // Every tip has already been shown
    if (currentState.actions.size == TipAction.entries.size) return
    // True while lastTipShown plus the interval is still in the future. For example, a tip at
    // 10:00 with a one-hour interval blocks until 11:00.
    val durationExpired = currentState.lastTipShown.plus(tipsManager.tipInterval) > Instant.now()
    if (durationExpired) return

    when (tip) {
        is ScheduleMarker -> {
            val shouldShow = withContext(tipsManager.dispatcher) {
                // The menu tip is checked first. Only when it is not due is the schedule filter
                // tip considered.
                shouldShowTipQuery(tipsManager, TipAction.Menu)
            }
            if (!shouldShow) {
                val scheduledTiming = withContext(tipsManager.dispatcher) {
                    shouldShowTipQuery(tipsManager, TipAction.ScheduleFilter)
                }
                // If neither schedule tip is due, no popup is set.
                if (!scheduledTiming) return
                delay(2.seconds)
                val context = tipsManager.context
                // The width is converted to dp. For example, 1080 px at density 3 gives 360 dp, so
                // the popup's x offset is 130.
                val screenWidthDp =
                    context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density
                tipsManager.activeTip.value = TipPopup(
                    220,
                    TipOffset(screenWidthDp.roundToInt() - 230, 2),
                    TipAlignments.scheduleFilter,
                    R.string.tip_schedule_filter,
                    TipAction.ScheduleFilter,
                    isVisible = true
                )
                // The action is recorded only after the popup is published.
                TipProvider.markTipShown(tipsManager, TipAction.ScheduleFilter)
            } else {
                delay(2.seconds)
                tipsManager.activeTip.value = TipPopup.menuTip
                TipProvider.markTipShown(tipsManager, TipAction.Menu)
            }
        }
        is TeamLogoMarker -> {
            // If the condition is not met, this marker produces no tip at all.
            if (tipsManager.teamLogoTipCondition.isMet()) {
                val shouldDisplay = withContext(tipsManager.dispatcher) {
                    shouldShowTipQuery(tipsManager, TipAction.TeamLogo)
                }
                if (!shouldDisplay) return
                delay(1.seconds)
                // Uses the marker's own offset rather than one computed from the screen width.
                tipsManager.activeTip.value = TipPopup(
                    220,
                    tip.offset,
                    TipAlignments.teamLogo,
                    R.string.tip_team_logo,
                    TipAction.TeamLogo,
                    isVisible = true
                )
                TipProvider.markTipShown(tipsManager, TipAction.TeamLogo)
            }
        }
    }
}
