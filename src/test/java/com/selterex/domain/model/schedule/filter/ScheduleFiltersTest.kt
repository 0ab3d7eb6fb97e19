/*
 * Checks that a filter names a single team only when its team set holds exactly one id and no
 * other criterion is set.
 */
package com.selterex.domain.model.schedule.filter

import com.selterex.domain.model.league.CollegeDivision
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduleFiltersTest {
    @Test
    fun onlyOneTeamAndNothingElseIsASingleTeamFilter() {
        val oneTeam = ScheduleFilters(teams = setOf(7))
        assertTrue(ScheduleFilters().isEmpty())
        assertFalse(oneTeam.isEmpty())
        assertEquals(7, oneTeam.filterIsOnlyForSingleTeam)
        assertNull(ScheduleFilters.Empty.filterIsOnlyForSingleTeam)
        assertNull(ScheduleFilters(teams = setOf(7, 8)).filterIsOnlyForSingleTeam)
        // Turning on favourites or a college division next to the one team drops the single-team
        // result.
        assertNull(oneTeam.copy(teamFavorites = true).filterIsOnlyForSingleTeam)
        assertNull(oneTeam.copy(collegeDivisions = setOf(CollegeDivision.FBS)).filterIsOnlyForSingleTeam)
    }
}
