/*
 * Checks that game and team alarm keys parse back from their string form, and that an unknown
 * prefix or a missing number gives null.
 */
package com.selterex.domain.model.alarm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AlarmKeyTest {
    @Test
    fun keyRoundTripsThroughItsStringForm() {
        for (key in listOf(AlarmKey.GameAlarm(7301), AlarmKey.TeamAlarm(12))) {
            assertEquals(key, AlarmKey.from(key.key))
        }
        assertNull(AlarmKey.from("player-3"))
        assertNull(AlarmKey.from("game-"))
    }
}
