package com.selterex.domain.model.schedule

import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.Week
import java.time.Instant

/** A league week that has games, from its first game's start to its last one's. */
data class ScheduleWeek(
    val number: Int,
    val gameType: GameType,
    val name: String,
    val startTime: Instant,
    val endTime: Instant,
) {
    val weekId: String get() = Week.weekId(gameType, number)
}
