/*
 * Routes one-argument UI callbacks to view-model actions, choosing the action by the id given at
 * construction and reading the target from the inherited receiver, which each branch casts to the
 * type it needs. Ids 0 to 14 have fixed handlers: selecting a stats tab, reacting to a boolean on
 * a node, updating one field of the alarm screen state, picking a schedule slot or tip, and
 * setting the search query. Any other id treats the argument as a filter action. Handlers that
 * load data hand the work to a coroutine, and every call returns Unit.
 */
package app.ui

import I7.SearchQuery
import Y8.TipAction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.lifecycle.viewModelScope
import com.selterex.domain.model.league.CollegeDivision
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.launch
import qa.toggle
import app.alarm.ui.AlarmUiState
import app.alarm.ui.AlarmScreenModel as AlarmViewModel
import app.core.datesForMonth
import app.core.weekFor
import app.home.feed.ScheduleViewMode
import app.home.feed.ScheduleViewModel
import z8.CollegeDivisionFilterAction
import z8.ConferenceFilterAction
import z8.DivisionFilterAction
import z8.FavoritesFilterAction
import z8.FilterSetAction
import z8.FilterSetter
import z8.PollsFilterAction
import z8.TeamFilterAction

/**
 * The first six parameters go to the base class; id alone picks the branch, and a receiver of
 * another type makes that branch's cast throw ClassCastException.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val id: Int,
) : kotlin.jvm.internal.l_2(arity, flags, owner, receiver, name, signature),
    (Any?) -> Any? {

    /**
     * p1 must match the type each branch casts it to, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> (receiver as GameStatsViewModel).let {
                // The tab is stored before the stats load on the view model's dispatcher.
                it.selectTab((p1 as Number).toInt())
            }
            // True calls M0 on the node; false visits every stored press when interactionSource is
            // set, then always makes the two calls after the loop.
            1 -> (receiver as v.j_2).let { node ->
                if (p1 as Boolean) {
                    node.M0()
                } else {
                    val interactionSource = node.H
                    val pressInteractions = node.S
                    if (interactionSource != null) {
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        // Each long in metadata covers a group of eight slots and the walk stops
                        // at size minus two, so an array shorter than two longs skips the loop.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            // Walks the metadata groups and visits every occupied slot.
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Groups that fail this mask test are skipped without looking at
                                // their slots.
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // count is 8 for every group before lastIndex and 7 at
                                    // lastIndex: with lastIndex 2, i = 0 gives (-2).inv() = 1 and
                                    // 1 ushr 31 = 0, while i = 2 gives 0.inv() = -1 and -1 ushr 31
                                    // = 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // The lowest byte describes slot j; a value below 128
                                        // marks it occupied, and shifting by 8 moves to the next
                                        // slot's byte.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot j of group i sits at values index i * 8 + j, so
                                            // group 2, slot 3 is index 19; an entry that is not a
                                            // Press makes the cast throw.
                                            val interaction = values[(i shl 3) + j] as PressInteraction.Press
                                            // One coroutine is launched in the node's scope for
                                            // each stored press.
                                            node.u0().launch(block = v.e_2(node, interaction, null))
                                        }
                                        slot = slot shr 8
                                    }
                                    // A group with fewer than eight slots is the last one, so the
                                    // walk ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // These two calls run whether or not interactionSource was null.
                    pressInteractions.a()
                    node.N0()
                }
            }
            2 -> (receiver as AlarmViewModel).let {
                // Cases 2 to 11 each copy the alarm screen state and replace one field from the
                // boolean argument, so the other fields keep their values.
                it.screenState.value = it.screenState.value.copy(showInfo = p1 as Boolean)
            }
            3 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(enabled = p1 as Boolean)
            }
            4 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(loading = p1 as Boolean)
                // Refresh runs only after the new state has been stored.
                it.refresh()
            }
            5 -> (receiver as AlarmViewModel).let {
                // Selecting an alarm always sets loading to true alongside it.
                it.screenState.value = it.screenState.value.copy(selectedAlarm = p1 as AlarmUiState, loading = true)
                it.refresh()
            }
            6 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(sound = p1 as Boolean)
            }
            7 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(vibrate = p1 as Boolean)
            }
            8 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(repeat = p1 as Boolean)
            }
            9 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(notify = p1 as Boolean)
            }
            10 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(preview = p1 as Boolean)
            }
            11 -> (receiver as AlarmViewModel).let {
                it.screenState.value = it.screenState.value.copy(isActive = p1 as Boolean)
            }
            12 -> (receiver as ScheduleViewModel).let {
                val index = (p1 as Number).toInt()
                val football = it.getFootballLeague()
                val scheduleProvider = it.scheduleProvider
                // Football leagues index into weeks, and other leagues into month or week dates
                // depending on view mode. An index past the end falls back to the current week or
                // today, so index 5 with 4 weeks uses weekFor(Instant.now(), football).
                when {
                    football != null -> {
                        val weeks = scheduleProvider.calendar.weeksFor(football)
                        it.currentWeek = weeks.elementAtOrNull(index) ?: scheduleProvider.weekFor(Instant.now(), football)
                    }
                    it.viewMode == ScheduleViewMode.Month -> {
                        val days = scheduleProvider.datesForMonth()
                        it.selectedDate = days.getOrNull(index) ?: scheduleProvider.dateFor(LocalDate.now())
                    }
                    else -> {
                        val days = scheduleProvider.calendar.weekDates()
                        it.selectedDate = days.elementAtOrNull(index) ?: scheduleProvider.dateFor(LocalDate.now())
                    }
                }
                // The schedule reloads in the view model scope after every selection, fallbacks
                // included.
                it.viewModelScope.launch { it.loadSchedule() }
            }
            13 -> (receiver as ScheduleViewModel).let {
                val tip = p1 as TipAction
                // The tip is handled in a coroutine, so this call returns before onTip finishes.
                it.viewModelScope.launch { it.onTip(tip) }
            }
            14 -> (receiver as FilterSetter).let {
                // A null query stays null; otherwise it is replaced by a new SearchQuery built
                // only from the argument string.
                it.searchQuery.value = it.searchQuery.value?.run {
                    SearchQuery(query = p1 as String)
                }
            }
            else -> (receiver as FilterSetter).let {
                // Every id other than 0 to 14 lands here. Team, conference, division and college
                // division actions toggle one entry in their set, favorites and polls flip a flag,
                // and a divisionIndex outside CollegeDivision.entries throws.
                val filters = when (val action = p1 as FilterSetAction) {
                    is TeamFilterAction -> it.filters.let { current ->
                        current.copy(teams = current.teams.toggle(action.team))
                    }
                    is ConferenceFilterAction -> it.filters.let { current ->
                        current.copy(conferences = current.conferences.toggle(action.conference))
                    }
                    is DivisionFilterAction -> it.filters.let { current ->
                        current.copy(divisions = current.divisions.toggle(action.division))
                    }
                    is CollegeDivisionFilterAction -> it.filters.let { current ->
                        current.copy(
                            collegeDivisions = current.collegeDivisions.toggle(CollegeDivision.entries[action.divisionIndex])
                        )
                    }
                    is FavoritesFilterAction -> it.filters.let { current ->
                        current.copy(teamFavorites = !current.teamFavorites)
                    }
                    is PollsFilterAction -> it.filters.let { current ->
                        current.copy(polls = !current.polls)
                    }
                }
                // The new filters are built now from the current ones but applied in a coroutine.
                it.viewModelScope.launch { it.applyFilters(filters) }
            }
        }
        // Every branch ends here, so the result is always Unit.
        return Unit
    }

}
