package app.core

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.league.Week
import java.time.Instant
import java.time.LocalDate

/** The league's week the schedule opens on: its first stored week (no week keeps its dates). */
@Suppress("UNUSED_PARAMETER")
fun ScheduleProvider.weekFor(instant: Instant, league: AppLeague): Week? = calendar.weeksFor(league).firstOrNull()

/** The days of this month, for the month view's date strip. */
fun ScheduleProvider.datesForMonth(): List<LocalDate> =
    LocalDate.now().withDayOfMonth(1).let { first -> List(first.lengthOfMonth()) { first.plusDays(it.toLong()) } }
