package com.selterex.domain.repository

import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import kotlinx.coroutines.flow.Flow

interface TeamRepository {
    /** The stored teams, temporary ones left out. */
    fun getTeamsFlow(): Flow<List<Team>>

    suspend fun initialize()

    suspend fun removeAll()

    suspend fun saveTeams(teams: List<Team>)

    /** Saves the teams of [leagueId] only; a known team keeps its stored record. */
    suspend fun saveTeamsFromServer(teams: List<Team>, leagueId: Int)

    suspend fun updateTeamRecords(teamsRecords: Map<Int, TeamRecord>?)
}
