/*
 * Pins down how a game's status, period and forfeit flag map to its four lifecycle flags, and how
 * a hockey final's period tells overtime from shootout. Each test builds games through one helper
 * that varies only those fields. It then compares the flags as one list, so a failing case shows
 * which flag changed.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.app.AppLeague
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class GameStatusTest {
    /**
     * Teams, league and start time stay fixed; only status, period, forfeit flag and game type
     * vary between cases.
     */
    private fun game(status: GameStatus, period: Int? = null, forfeit: Boolean = false, type: GameType = GameType.Regular) =
        Game(1, AppLeague.NHL.id, 10, 20, status, Instant.EPOCH, type, period = period, forfeit = forfeit)

    // Each case: hasStarted, isInProgress, isCompleteOrForfeit, isCompleteCancelledPostponedOrForfeit.
    private fun states(game: Game) =
        listOf(game.hasStarted, game.isInProgress, game.isCompleteOrForfeit, game.isCompleteCancelledPostponedOrForfeit())

    @Test
    fun upcomingGamesHaveNotStarted() {
        assertEquals(listOf(false, false, false, false), states(game(GameStatus.SCHEDULED)))
        assertEquals(listOf(false, false, false, false), states(game(GameStatus.DELAYED)))
    }

    @Test
    fun gamesWithAPeriodUnderWayAreLiveUnlessSuspended() {
        // A period set on a scheduled or delayed game counts as started and live, whatever the
        // status says.
        assertEquals(listOf(true, true, false, false), states(game(GameStatus.SCHEDULED, period = 2)))
        assertEquals(listOf(true, true, false, false), states(game(GameStatus.DELAYED, period = 7)))
        // Suspended keeps the game started but not live.
        assertEquals(listOf(true, false, false, false), states(game(GameStatus.SUSPENDED, period = 5)))
    }

    @Test
    fun finishedForfeitedAndCalledOffGamesAreOver() {
        assertEquals(listOf(true, false, true, true), states(game(GameStatus.FINAL, period = 3)))
        assertEquals(listOf(true, false, true, true), states(game(GameStatus.COMPLETED)))
        // A forfeit counts as over even with a scheduled status and no period, yet not as started.
        assertEquals(listOf(false, false, true, true), states(game(GameStatus.SCHEDULED, forfeit = true)))
        // Postponed and cancelled games pass only the wider check, not the complete-or-forfeit
        // one.
        assertEquals(listOf(false, false, false, true), states(game(GameStatus.POSTPONED)))
        assertEquals(listOf(false, false, false, true), states(game(GameStatus.CANCELED)))
    }

    @Test
    fun hockeyFinalsPastRegulationAreOvertimeOrShootout() {
        // Regulation is three periods: period 4 is overtime, and period 5 in a regular game is
        // both overtime and a shootout.
        val overtime = game(GameStatus.FINAL, period = 4)
        val shootout = game(GameStatus.FINAL, period = 5)
        // In the postseason, period 5 is still overtime and never a shootout.
        val playoffOvertime = game(GameStatus.FINAL, period = 5, type = GameType.Postseason)
        assertEquals(listOf(true, false), listOf(overtime.isFinalOvertime(), overtime.isFinalShootOut()))
        assertEquals(listOf(true, true), listOf(shootout.isFinalOvertime(), shootout.isFinalShootOut()))
        assertEquals(listOf(true, false), listOf(playoffOvertime.isFinalOvertime(), playoffOvertime.isFinalShootOut()))
        assertEquals(false, game(GameStatus.FINAL, period = 3).isFinalOvertime())
    }
}
