/*
 * Routes one callback object to many screen actions. The kind given at construction picks one of
 * thirty branches in invoke, and each branch casts the inherited receiver to the view model or
 * helper it acts on, so a kind paired with the wrong receiver or argument type fails with
 * ClassCastException. Most branches hand a job object to Kb.B_2.A together with
 * androidx.lifecycle.a0_2.h of the receiver. The Loader and Lines branches also pass the
 * receiver's dispatcher and 2 instead of null and 3. Kinds 12, 14 and 20 return a result; every
 * other branch yields Unit.
 */
package app.settings

import J.y0_2
import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.compose.ui.text.input.CommitTextCommand
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.team.Team
import events.ScreenEvent
import gamescreen.GameScreenState
import gamescreen.GameScreenTab
import gamescreen.GameScreenViewModel
import gamescreen.HandleEventJob
import items.IndexedEntry
import items.ListEntry
import kotlinx.coroutines.flow.StateFlow
import layouts.ListLayout
import lines.LinesViewModel
import lines.LoadLinesJob
import lines.SetFirstIndexJob
import lines.SetSecondIndexJob
import lists.ApplySelectionJob
import lists.ListViewModel
import loader.LoadJob
import loader.LoaderViewModel
import paging.PageTarget
import panel.PanelState
import picker.PickerState
import picker.PickerViewModel
import picker.SelectIndexJob
import player.PlayerState
import player.PlayerViewModel
import query.SearchQuery
import rows.RowSelection
import screens.EntryViewModel
import screens.OpenEntryJob
import search.SearchViewModel
import teams.TeamNames

/**
 * The constructor forwards its arguments to the l_2 supertype in the order arity, flags, owner,
 * receiver, name, signature, not in the order they are declared here.
 */
class ScreenEventHandler(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.l_2(arity, flags, owner, receiver, name, signature), Function1<Any, Any?> {

    override fun invoke(p1: Any): Any {
        // Kinds 0 to 10 all act on SettingsViewModel. They differ only in the job class and in
        // whether the argument is an AppearanceMode, a Boolean or a ChannelSetting.
        when (kind) {
            0 -> {
                val mode = p1 as AppearanceMode
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    SetAppearanceModeContinuation(recvr, mode, null), 3
                )
            }
            1 -> {
                val bool = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    SetFlagOneJob(recvr, bool, null), 3
                )
            }
            2 -> {
                val bool = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    BooleanSettingCollector(recvr, bool, null), 3
                )
            }
            3 -> {
                val bool = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    ToggleSettingContinuation(recvr, bool, null), 3
                )
            }
            4 -> {
                val setting = p1 as ChannelSetting
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    SetChannelSettingContinuation(recvr, setting, null), 3
                )
            }
            5 -> {
                val setting = p1 as ChannelSetting
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    ChannelSettingCollector(recvr, setting, null), 3
                )
            }
            6 -> {
                val bool = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    RefreshStateJob(recvr, bool, null), 3
                )
            }
            7 -> {
                val b = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    SetFlagFourJob(recvr, b, null), 3
                )
            }
            8 -> {
                val b = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    SetFlagThreeJob(recvr, b, null), 3
                )
            }
            9 -> {
                val b = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    RefreshQuietJob(recvr, b, null), 3
                )
            }
            10 -> {
                val b = p1 as Boolean
                val recvr = this.receiver as SettingsViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    SetFlagTwoJob(recvr, b, null), 3
                )
            }
            11 -> {
                val raw = (p1 as p0.a_2).a
                val player = this.receiver as PlayerViewModel
                // The packed drag value and the current expanded flag together decide whether
                // setExpanded is called at all.
                val cur = (player.state.a as StateFlow<*>).value as PlayerState
                // Vertical drag beyond 10 px expands or collapses the panel
                val offset = java.lang.Float.intBitsToFloat((raw and 0xFFFFFFFFL).toInt())
                // Example: an offset of -15 while collapsed expands the panel, and 15 while
                // expanded collapses it. Anything from -10 to 10, such as -5, leaves the state
                // unchanged.
                if (!cur.panel.expanded && offset < -10.0f) {
                    player.setExpanded(true)
                } else {
                    val mode = (player.state.a as StateFlow<*>).value as PlayerState
                    if (mode.panel.expanded && offset > 10.0f) {
                        player.setExpanded(false)
                    }
                }
            }
            12 -> {
                val keyEvent = (p1 as A0.c_2).a
                val filter = this.receiver as y0_2
                // A code is produced only for key-down events (action 0) that carry a non-control
                // character. Every other event skips to the Z_2.V check below.
                val code = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar))
                    keyEvent.unicodeChar
                else null
                // Combine a pending dead key with the typed character
                val resolved = if (code != null) {
                    val combine = filter.i
                    // Android's KeyCharacterMap marks a dead key by setting the high bit
                    // (COMBINING_ACCENT). The accent, without that bit, is kept in combine.a, and
                    // nothing is entered for this event.
                    if ((code and Integer.MIN_VALUE) != 0) {
                        combine.a = code and 2_147_483_647
                        null
                    } else {
                        val deadKey = combine.a
                        if (deadKey != null) {
                            combine.a = null
                            // getDeadChar returns 0 when the stored accent and the new character
                            // do not combine. In that case the plain character is entered and the
                            // accent is dropped; combine.a is cleared either way.
                            KeyCharacterMap.getDeadChar(deadKey, code).takeIf { it != 0 } ?: code
                        } else {
                            code
                        }
                    }
                } else null
                val entered = resolved?.let {
                    CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1)
                }
                val sel = filter.f
                val multiline = filter.d
                val consumed: Boolean
                when {
                    entered != null -> {
                        // Entered text is applied, and sel.a cleared, only when filter.d is true.
                        // Otherwise the event is reported as not consumed.
                        if (multiline) {
                            filter.a(L5.b_2.A(entered))
                            sel.a = null
                            consumed = true
                        } else {
                            consumed = false
                        }
                    }
                    androidx.glance.appwidget.protobuf.Z_2.V(keyEvent) == 2 -> {
                        val action = filter.j.a(keyEvent)
                        // An action from filter.j is applied only when its a flag is false, unless
                        // filter.d is true, in which case any action is applied.
                        if (action != null && (!action.a || multiline)) {
                            val handled = kotlin.jvm.internal.A_2()
                            // handled starts as true and is read back after the rule runs, so the
                            // rule decides whether the event counts as consumed.
                            handled.a = true
                            val rule = B.W_2(action, filter, handled, 7)
                            val session = filter.a.d()
                            val fieldValue = filter.c
                            val snapshot = N.H_2(
                                fieldValue, filter.g, session, sel
                            )
                            rule.invoke(snapshot)
                            // filter.k is called only when T0.M_2.a reports that snapshot.f
                            // differs from fieldValue.b, or when snapshot.g differs from
                            // fieldValue.a. An action that changes neither produces no callback.
                            if (!T0.M_2.a(snapshot.f, fieldValue.b) || snapshot.g != fieldValue.a) {
                                val value = Y0.t_2.a(
                                    fieldValue, snapshot.g, snapshot.f, 4
                                )
                                filter.k.invoke(value)
                            }
                            // The e flag is set on h whenever h is not null, whether or not the
                            // value changed.
                            filter.h?.e = true
                            consumed = handled.a
                        } else {
                            consumed = false
                        }
                    }
                    else -> consumed = false
                }
                return consumed
            }
            13 -> {
                val task = p1 as Function0<*>
                val itemList = (this.receiver as J0.z_2).L0
                // The task is added only when L0.f returns a negative value for it, so a task
                // already reported by f is not added twice.
                if (itemList.f(task) < 0) {
                    itemList.a(task)
                }
            }
            14 -> {
                val rawDir = (p1 as o0.d_2).a
                val v = this.receiver as J0.z_2
                // Directions 7 and 8 return false at once, without any search. Any other value
                // that D cannot map throws IllegalStateException.
                return if (rawDir == 7 || rawDir == 8) {
                    false
                } else {
                    val desc = o0.f_2.D(rawDir)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val dir = desc.toInt()
                    // When v.D() gives bounds, the search starts from that rectangle. Without them
                    // it starts from the view that currently holds focus inside v.
                    val parentBounds = v.D()?.let { q0.l_2.u(it) }
                    val itemView = FocusFinder.getInstance()
                        .let { finder ->
                            if (parentBounds == null) {
                                finder.findNextFocus(v, v.findFocus(), dir)
                            } else {
                                finder.findNextFocusFromRect(v, parentBounds, dir)
                            }
                        }
                    // The result is false when FocusFinder finds no next view.
                    if (itemView != null) o0.f_2.z(itemView, dir, parentBounds) else false
                }
            }
            15 -> {
                val idx = (p1 as Number).toInt()
                val host = this.receiver as PickerViewModel
                val cur = ((host.state.a as StateFlow<*>).value as PickerState).selected
                // Selecting the index that is already selected launches nothing. When nothing is
                // selected, any index starts a SelectIndexJob.
                if (cur == null || idx != cur.index) {
                    Kb.B_2.A(
                        androidx.lifecycle.a0_2.h(host), null, null,
                        SelectIndexJob(host, idx, null), 3
                    )
                }
            }
            16 -> {
                val err = p1 as Throwable
                (this.receiver as Kb.h0_2).l(err)
            }
            17 -> {
                // ApplySelectionJob takes the selection before the view model, the reverse of the
                // order the other jobs use.
                val selection = p1 as RowSelection
                val recvr = this.receiver as ListViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(recvr), null, null,
                    ApplySelectionJob(selection, recvr, null), 3
                )
            }
            18 -> {
                val layout = p1 as ListLayout
                val recvr = this.receiver as ListViewModel
                val current = recvr.layoutState
                // The layout is stored directly through j(null, layout), without launching a job.
                current.j(null, layout)
            }
            19 -> {
                val sel = p1 as String
                val mgr = this.receiver as SearchViewModel
                val state = mgr.query
                // A query is set only when one is already present. With value null, "abc" still
                // leads to i(null); with a query set, it becomes SearchQuery("abc").
                val filtered = if (state.value != null) SearchQuery(sel) else null
                state.i(filtered)
            }
            20 -> {
                val team = p1 as Team
                // This branch returns the formatted team name instead of Unit, using the
                // receiver's nameFormat with the fixed arguments false, true and 10.
                return TeamNames.displayName(
                    team, (this.receiver as SearchViewModel).nameFormat, false, true, 10
                )
            }
            21 -> {
                val itemId = p1 as ListEntry
                val screen = this.receiver as EntryViewModel
                // Only IndexedEntry items open anything; any other ListEntry is ignored.
                if (itemId is IndexedEntry) {
                    Kb.B_2.A(
                        androidx.lifecycle.a0_2.h(screen), null, null,
                        OpenEntryJob(screen, itemId.index, null), 3
                    )
                }
            }
            22 -> {
                val event = p1 as ScreenEvent
                val cmd = this.receiver as GameScreenViewModel
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(cmd), null, null,
                    HandleEventJob(cmd, event, null), 3
                )
            }
            23 -> {
                val dx = (p1 as p0.a_2).a
                val screen = this.receiver as GameScreenViewModel
                val theme = screen.state
                val prevState = (theme.a as StateFlow<*>).value as GameScreenState
                // Vertical drag beyond 10 px expands or collapses the panel
                val offset = java.lang.Float.intBitsToFloat((dx and 0xFFFFFFFFL).toInt())
                // This uses the same ±10 rule as kind 11, but reads the expanded flag through
                // PanelState.isExpanded on GameScreenState.
                if (!PanelState.isExpanded(prevState) && offset < -10.0f) {
                    screen.setExpanded(true)
                } else {
                    val nextState = (theme.a as StateFlow<*>).value as GameScreenState
                    if (PanelState.isExpanded(nextState) && offset > 10.0f) {
                        screen.setExpanded(false)
                    }
                }
            }
            24 -> {
                val index = (p1 as Number).toInt()
                val screen = this.receiver as GameScreenViewModel
                // When s0 yields null for the index, the branch returns Unit early and the
                // selected tab is left as it is.
                val picked = aa.n_2.s0(index, screen.tabs) as GameScreenTab?
                    ?: return Unit
                val cur = screen.selectedTab
                cur.j(null, picked)
            }
            25 -> {
                val target = p1 as PageTarget
                val recvr = this.receiver as GameScreenViewModel
                recvr.pageTarget = target
            }
            26 -> {
                val i = (p1 as Number).toInt()
                val engine = this.receiver as LoaderViewModel
                // selectedIndex is assigned before LoadJob is launched. The launch happens on
                // every call, even when the index is unchanged.
                engine.selectedIndex = i
                Kb.B_2.A(
                    androidx.lifecycle.a0_2.h(engine), engine.dispatcher, null,
                    LoadJob(engine, null), 2
                )
            }
            27 -> {
                val c = (p1 as Number).toInt()
                val board = this.receiver as LinesViewModel
                // A value equal to the current firstIndex launches nothing; the same rule applies
                // to secondIndex in kind 28.
                if (c != board.firstIndex) {
                    Kb.B_2.A(
                        androidx.lifecycle.a0_2.h(board), board.dispatcher, null,
                        SetFirstIndexJob(board, c, null), 2
                    )
                }
            }
            28 -> {
                val s = (p1 as Number).toInt()
                val board = this.receiver as LinesViewModel
                if (s != board.secondIndex) {
                    Kb.B_2.A(
                        androidx.lifecycle.a0_2.h(board), board.dispatcher, null,
                        SetSecondIndexJob(board, s, null), 2
                    )
                }
            }
            else -> {
                // This branch serves every kind other than 0 to 28, including negative values.
                // When s0 yields null the scope falls back to LineScope.FullGame. LoadLinesJob is
                // launched only when game() returns a value.
                val n = (p1 as Number).toInt()
                val feed = this.receiver as LinesViewModel
                val avail = aa.n_2.s0(n, feed.scopes()) as LineScope?
                feed.scope = avail ?: LineScope.FullGame
                feed.game()?.let { live ->
                    Kb.B_2.A(
                        androidx.lifecycle.a0_2.h(feed), feed.dispatcher, null,
                        LoadLinesJob(feed, live, null), 2
                    )
                }
            }
        }
        return Unit
    }
}
