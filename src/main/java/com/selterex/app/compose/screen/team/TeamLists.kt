package com.selterex.app.compose.screen.team

import com.selterex.domain.repository.TeamRepository
import kotlinx.coroutines.flow.first

/** The ids of the stored teams that hold a rank, which the schedule's polls filter selects. */
suspend fun TeamRepository.toArrayList(): ArrayList<Int> =
    getTeamsFlow().first().filter { it.teamRecord?.rank != null }.mapTo(ArrayList()) { it.id }
