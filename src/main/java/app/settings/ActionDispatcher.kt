/*
 * Runs one of many small actions chosen by an integer index, as a no-argument function object that
 * holds the index and one receiver. Each call to invoke casts the untyped receiver to the type its
 * branch expects, does the work, and returns either Unit or a branch-specific value (a Boolean, a
 * wrapper, or null). The actions cover settings screen links and intents, view model refreshes and
 * coroutine launches, focus handling, alarm form presets, and a pass that updates toggle effects
 * by walking up a node tree. Nothing is shared between branches beyond the receiver they are
 * given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import app.alarm.ui.AlarmTiming
import app.alarm.ui.AlarmViewModel
import app.checks.Preconditions
import app.compose.ComposeHostView
import app.contentcapture.ContentCaptureApi
import app.contentcapture.ContentCaptureWrapper
import app.gamedetail.GameDetailViewModel
import app.home.DeviceAppInfo
import com.selterex.domain.model.league.Store as InstallStore
import app.home.feed.ScheduleViewModel
import app.layout.LayoutTreeNode
import app.layout.NodeTree
import app.logging.Logger
import app.navigation.BackDispatcher
import app.node.ChainNode
import app.home.feed.refreshOnce
import app.home.feed.resetScheduleFilters
import app.home.feed.ScheduleViewModel as ScoresViewModel
import app.toggle.ToggleEffect
import app.toggle.ToggleEffectHolder
import app.toggle.ToggleHolder
import app.toggle.ToggleState
import app.ui.team.TeamViewModel
import app.viewcompat.ViewShims
import app.widget2.Widget2ViewModel
import app.widget3.Widget3ViewModel
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.launch

/**
 * The index and receiver are fixed at construction, so one instance always performs the same
 * action on the same object; a receiver of the wrong type for its index fails with
 * ClassCastException at the cast in that branch.
 */
public class ActionDispatcher(
    public val actionIndex: Int,
    private val receiver: Any,
) : () -> Any? {

    /**
     * Runs the action chosen by [actionIndex] on [receiver] and returns its result.
     */
    public override fun invoke(): Any? {
        // Indexes 0 through 28 each have a branch; any other value, negative included, falls to
        // the final else, which expects a ScheduleViewModel.
        when (actionIndex) {
            0 -> {
                val viewModel = receiver as SettingsViewModel
                // The safe cast and safe calls yield null if the billing client is another type,
                // has no active purchase, or the purchase has no products; the possibly-null first
                // product is passed on unchanged.
                val effectiveState =
                    (viewModel.billingClient as? com.selterex.app.billing.SelteRexBillingClient)?.activePurchase?.value?.products?.firstOrNull()
                viewModel.resources.openManageSubscription(effectiveState)
                viewModel.tracker.logEvent("manage_subscription")
                return Unit
            }
            1 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.resources.openUrl("https://www.vendor.example/terms")
                viewModel.tracker.logEvent("terms")
                return Unit
            }
            2 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.resources.openUrl("https://www.vendor.example/privacy")
                viewModel.tracker.logEvent("privacy")
                return Unit
            }
            3 -> {
                val viewModel = receiver as SettingsViewModel
                val appInfo = viewModel.resources.appInfo
                // Builds a view intent whose URI depends on the store recorded in the app info;
                // FLAG_ACTIVITY_NEW_TASK is set because startActivity is called on a context that
                // need not be an activity.
                val intent = Intent().apply {
                    setAction(Intent.ACTION_VIEW)
                    val deviceAppInfo = appInfo as DeviceAppInfo
                    val packageName = deviceAppInfo.packageName
                    // The when has no else branch, so it covers every store value the app info can
                    // hold; a new store value would need a new arm here and in the share branch.
                    data = when (deviceAppInfo.store) {
                        InstallStore.Google ->
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        InstallStore.Samsung -> Uri.parse("samsungapps://ProductDetail/$packageName")
                    }
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                viewModel.resources.context.startActivity(intent)
                viewModel.tracker.logEvent("rate_app")
                return Unit
            }
            4 -> {
                val viewModel = receiver as SettingsViewModel
                // The safe cast leaves null if the service is missing or not an ActivityManager,
                // and then nothing is cleared; the boolean result of clearApplicationUserData is
                // not used.
                val activityManager =
                    viewModel.resources.context.applicationContext
                        .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (activityManager != null) {
                    activityManager.clearApplicationUserData()
                }
                return Unit
            }
            5 -> {
                val viewModel = receiver as SettingsViewModel
                val appInfoShare = viewModel.resources.appInfo
                val contextShare = viewModel.resources.context
                // Builds a plain-text send intent with a subject made from the app name and a body
                // made from the app name plus a store-dependent link string.
                val shareIntent = Intent().apply {
                    setAction(Intent.ACTION_SEND)
                    setType("text/plain")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val resOne = contextShare.getString(R.string.share_app_name)
                    val resTwo = contextShare.getString(
                                    when ((appInfoShare as DeviceAppInfo).store) {
                                        InstallStore.Google -> R.string.share_app_link
                                        InstallStore.Samsung -> R.string.share_app_link_samsung
                                    },
                                )
                    val message = contextShare.getString(R.string.share_body, resOne,
                            resTwo)
                    putExtra(Intent.EXTRA_SUBJECT,
                            contextShare.getString(R.string.share_subject,
                                    contextShare.getString(R.string.share_app_name)))
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                contextShare.startActivity(shareIntent)
                viewModel.tracker.logEvent("share_app")
                return Unit
            }
            6 -> {
                val viewModel = receiver as SettingsViewModel
                // Launched in viewModelScope, so the fetch is cancelled if the view model is
                // cleared, and invoke returns before it finishes.
                viewModel.viewModelScope.launch {
                    viewModel.fetchSettings()
                }
                return Unit
            }
            7 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.clearNotifications()
                }
                // The event is logged right after launch, so it is recorded before
                // clearNotifications has run to completion.
                viewModel.tracker.logEvent("clear_notifications")
                return Unit
            }
            8 -> {
                val viewModel = receiver as TeamViewModel
                // Flips the header's current collapsed flag, as read from the state value at the
                // moment of the call.
                viewModel.setTopBarCollapsed(!(viewModel.state.value.header.isCollapsed))
                return Unit
            }
            9 -> {
                val view = receiver as View
                // On API 30 and above the view is prepared first; on API 29 and above a session is
                // looked up; below API 29, or with no session, the result is null.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.R) {
                    ViewShims.prepareContentCapture(view)
                }
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    val contentCaptureSession = ContentCaptureApi.sessionOf(view)
                    if (contentCaptureSession != null) {
                        return ContentCaptureWrapper(contentCaptureSession, view)
                    }
                }
                return null
            }
            10 -> {
                val hostView = receiver as ComposeHostView
                // If the host is focused or holds focus in any descendant, clearing the host's
                // focus is the only step taken.
                if (hostView.isFocused || hostView.hasFocus()) {
                    hostView.clearFocus()
                } else if (hostView.hasFocus()) {
                    val focusedView = hostView.findFocus()
                    if (focusedView != null) {
                        focusedView.clearFocus()
                    }
                    hostView.clearFocus()
                }
                return Unit
            }
            // Returns whatever requestOwnerFocus returns rather than Unit.
            11 -> return (receiver as ComposeHostView
            ).requestOwnerFocus()
            // Branches 12 to 14 ignore the receiver and return a Boolean about the calling thread:
            // 12 and 13 test the thread name prefix, 14 is true on any thread but the main
            // looper's.
            12 -> return (Thread.currentThread().name.startsWith("Firebase Background Thread #"))
            13 -> return (Thread.currentThread().name.startsWith("Firebase Blocking Thread #"))
            14 -> return (!Looper.getMainLooper().isCurrentThread)
            15 -> {
                val viewModel = receiver as Widget2ViewModel
                // The restoreJob check lets only the first call start a restore; since the job is
                // stored and not reset here, later calls do nothing while restoreJob stays
                // non-null.
                if (viewModel.restoreJob == null) {
                    viewModel.restoreJob = viewModel.viewModelScope.launch { viewModel.restoreSubscription() }
                    // The restore coroutine is launched before restorePurchases is called, and the
                    // event is logged only on the call that starts the restore.
                    viewModel.billingClient.restorePurchases()
                    viewModel.tracker.logEvent("restore_subscription")
                }
                return Unit
            }
            16 -> {
                // The remove-ads view model built here keeps no resources; the settings' own opens
                // the same subscription page (kind 0).
                val viewModel = receiver as SettingsViewModel
                // Passes null where branch 0 passes the active product, so the page opens with no
                // product chosen.
                viewModel.resources.openManageSubscription(null)
                return Unit
            }
            17 -> {
                val viewModel = receiver as Widget3ViewModel
                viewModel.viewModelScope.launch { viewModel.refresh() }
                return Unit
            }
            18 -> {
                // Branches 18 and 19 behave the same: both forward a back event to the dispatcher.
                val dispatcher = receiver as BackDispatcher
                dispatcher.dispatchBack()
                return Unit
            }
            19 -> {
                val dispatcher = receiver as BackDispatcher
                dispatcher.dispatchBack()
                return Unit
            }
            20 -> {
                val viewModel = receiver as ScoresViewModel
                // refresh is called directly rather than launched, so any suspension or threading
                // is up to ScoresViewModel.
                Logger.debug(Logger.tag(viewModel), "onRefresh")
                viewModel.refresh()
                return Unit
            }
            21 -> {
                val viewModel = receiver as GameDetailViewModel
                // Only sets the refreshing flag inside a coroutine; whatever reacts to it runs
                // elsewhere.
                viewModel.viewModelScope.launch {
                    viewModel.setRefreshing(true)
                }
                return Unit
            }
            22 -> {
                val holder = receiver as ToggleHolder
                // The active node is fetched fresh on each call; the two sets are the holder's
                // live collections and are cleared at the end of this branch.
                val activeNode = holder.activeNodeProvider.invoke()
                val relevantStates = holder.targetNodes
                val toggles = holder.toggleNodes
                if (activeNode == null) {
                    // No active node: every pending toggle becomes inactive.
                    val elements = toggles.elements
                    val metadata = toggles.metadata
                    // Each metadata word holds 8 one-byte slots; lastIndex is the final group
                    // scanned, and a group failing the mask test is skipped as a whole.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            if (((slots.inv() shl 7) and slots and (-0x7f7f7f7f7f7f7f80L)) != (-0x7f7f7f7f7f7f7f80L)) {
                                // For every group before lastIndex the difference is negative, its
                                // inverse is non-negative and ushr 31 gives 0, so 8 slots are
                                // scanned; at lastIndex the difference is 0, its inverse is -1,
                                // ushr 31 gives 1, so 7. With 3 metadata words, lastIndex is 1:
                                // group 0 scans elements 0 to 7 and group 1 scans 8 to 14.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot whose low byte is below 0x80 holds an element, which
                                    // is set Inactive; the word is then shifted 8 bits to bring
                                    // the next slot's byte down.
                                    if ((slots and 0xffL) < 0x80L) {
                                        (elements[(groupIndex shl 3) + slot] as ToggleEffect)
                                            .onStateChanged(ToggleState.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                // Fewer than 8 slots happens only at lastIndex, so this exits the
                                // loop after the last group.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                } else if (activeNode.isAttached) {
                    // The invalidate comes before resolveState, so the state read on the next line
                    // is resolved after the node is invalidated.
                    if (relevantStates.contains(activeNode)) {
                        activeNode.invalidate()
                    }
                    val activeState = activeNode.resolveState()
                    // The upward walk needs an attached node; an unattached one is reported
                    // through Preconditions.fail before the walk starts.
                    if (!activeNode.node.isAttached) {
                        Preconditions.fail("visitAncestors called on an unattached node")
                    }
                    var ancestor: ChainNode? = activeNode.node
                    var layoutNode: LayoutTreeNode? = NodeTree.layoutNodeOf(activeNode)
                    // Counts ancestors whose kind set has bit 0x400, the start node included, to
                    // tell the nearest such node from those above it.
                    var parentCount = 0
                    // Walks up from the active node, updating the toggles met on the way.
                    while (layoutNode != null) {
                        // A layout node whose aggregate child kinds lack both 0x1400 bits is
                        // skipped without walking its chain; ancestor is then reset to the tail of
                        // the parent layout node's chain.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (ancestor != null) {
                                val kindSet = ancestor.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        parentCount++
                                    }
                                    // Only toggles still in the set are updated, so each toggle
                                    // gets at most one state in this pass.
                                    if ((ancestor is ToggleEffect) && toggles.contains(ancestor)) {
                                        // The first matching ancestor with bit 0x400 brings the
                                        // count to 1 and gets the resolved active state; one met
                                        // after a second such ancestor (count 2 or more) gets
                                        // ActiveParent.
                                        if (parentCount <= 1) {
                                            ancestor.onStateChanged(activeState)
                                        } else {
                                            ancestor.onStateChanged(ToggleState.ActiveParent)
                                        }
                                        // Removing the toggle here keeps the sweep below from
                                        // setting it back to Inactive.
                                        toggles.remove(ancestor)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        ancestor = layoutNode?.nodes?.tail
                    }
                    // Toggles not reached from the active node become inactive.
                    val elements = toggles.elements
                    val metadata = toggles.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            if (((slots.inv() shl 7) and slots and (-0x7f7f7f7f7f7f7f80L)) != (-0x7f7f7f7f7f7f7f80L)) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 0x80L) {
                                        (elements[(groupIndex shl 3) + slot] as ToggleEffect)
                                            .onStateChanged(ToggleState.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                // Runs after every path, including an active node that is not attached, where no
                // toggle state is changed; the callback comes before the sets are cleared and the
                // pending flag is reset.
                holder.onInvalidated.invoke()
                relevantStates.clear()
                toggles.clear()
                holder.isInvalidationPending = false
                return Unit
            }
            23 -> {
                val holder = receiver as ToggleEffectHolder
                // The target's state is compared by identity with ToggleState.Inactive, and it is
                // only resolved when a request exists.
                if ((
                    (holder.request == null) || (
                        holder.targetNode.resolveState() === ToggleState.Inactive
                    )
                    )
                ) {
                    holder.onInactive.invoke()
                }
                return Unit
            }
            24 -> {
                val viewModel = receiver as AlarmViewModel
                // Reads from uiStateHolder and writes to uiStateFlow; every flag is turned on
                // except three that depend on the sport or capability: penalty follows isHockey,
                // closeGame follows canNotifyCloseGame and redZone follows isFootball.
                val value = viewModel.uiStateHolder.value
                val closeGameAvailable = viewModel.uiStateHolder.value.canNotifyCloseGame
                val redZoneAvailable = viewModel.uiStateHolder.value.isFootball
                viewModel.uiStateFlow.value = value.copy(
                    hasGameStart = true,
                    periodStart = true,
                    score = true,
                    penalty = viewModel.uiStateHolder.value.isHockey,
                    gameEnd = true,
                    periodEnd = true,
                    overtime = true,
                    closeGame = closeGameAvailable,
                    redZone = redZoneAvailable,
                )
                return Unit
            }
            25 -> {
                val viewModel = receiver as AlarmViewModel
                // Copies the current state with every alarm flag turned off; the reminder timing
                // is left as it was.
                viewModel.uiStateFlow.value = viewModel.uiStateHolder.value.copy(
                    hasGameStart = false,
                    periodStart = false,
                    score = false,
                    penalty = false,
                    gameEnd = false,
                    periodEnd = false,
                    overtime = false,
                    closeGame = false,
                    redZone = false,
                )
                return Unit
            }
            26 -> {
                val viewModel = receiver as AlarmViewModel
                val alarm = viewModel.alarm
                // With no saved alarm the state is left untouched.
                if (alarm != null) {
                    val value = viewModel.uiStateHolder.value
                    val gameStart = alarm.gameStart
                    val timing = if (gameStart != null) {
                        // Maps the saved minute count to a timing: 10, 30 and 60 give the matching
                        // choices and any other value, 45 for example, gives Start. A null
                        // gameStart keeps the current reminder and sets hasGameStart to false.
                        when (gameStart.toInt()) {
                            10 -> AlarmTiming.Minutes10
                            30 -> AlarmTiming.Minutes30
                            60 -> AlarmTiming.Hour
                            else -> AlarmTiming.Start
                        }
                    } else {
                        viewModel.uiStateHolder.value.reminder
                    }
                    viewModel.uiStateFlow.value = value.copy(
                        reminder = timing,
                        hasGameStart = alarm.gameStart != null,
                        periodStart = alarm.periodStart,
                        score = alarm.score,
                        penalty = alarm.penalty,
                        gameEnd = alarm.gameEnd,
                        periodEnd = alarm.periodEnd,
                        overtime = alarm.overtime,
                        closeGame = alarm.closeGame,
                        redZone = alarm.redZone,
                    )
                }
                return Unit
            }
            27 -> {
                val viewModel = receiver as ScheduleViewModel
                viewModel.viewModelScope.launch { viewModel.resetScheduleFilters(this) }
                return Unit
            }
            28 -> {
                val viewModel = receiver as ScheduleViewModel
                // The flag is set before the refresh is launched, so the coroutine sees it set;
                // otherwise this matches the fallback branch.
                viewModel.adPositionCached = true
                viewModel.viewModelScope.launch { viewModel.refreshOnce(this) }
                return Unit
            }
            else -> {
                // Catch-all for every index without its own branch; it launches a single schedule
                // refresh in viewModelScope.
                val viewModel = receiver as ScheduleViewModel
                viewModel.viewModelScope.launch { viewModel.refreshOnce(this) }
                return Unit
            }
        }
    }
}
