/*
 * Checks that the last available round counts the round start times at or before the given moment:
 * none before the first, one exactly at it, three after all of them.
 */
package com.selterex.domain.response

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DraftResponseTest {
    @Test
    fun lastRoundAvailableIsTheLastRoundStarted() {
        val day1 = LocalDateTime.of(2025, 7, 13, 19, 0)
        val draft = DraftResponse(rounds = listOf(day1, day1.plusHours(3), day1.plusDays(1)))
        assertEquals(0, draft.getLastRoundAvailable(day1.minusMinutes(1)))
        assertEquals(1, draft.getLastRoundAvailable(day1))
        assertEquals(2, draft.getLastRoundAvailable(day1.plusHours(5)))
        assertEquals(3, draft.getLastRoundAvailable(day1.plusDays(2)))
    }
}
