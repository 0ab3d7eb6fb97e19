/*
 * Fetches injuries for a schedule week, sending its number and game-type key.
 */
package com.selterex.network.service

import com.selterex.domain.model.schedule.ScheduleWeek

suspend fun InjuryNetworkService.injuries(
    week: ScheduleWeek
) = api.injuries(
    week = week.number,
    weekType = week.gameType.key
)
