/*
 * Wipes all schedule data and then writes a new SeasonSchedule through five repositories. Removal
 * runs from games up through teams, divisions and conferences to the league, and saving runs in
 * the exact reverse order.
 */
package com.selterex.data.repository

import com.selterex.domain.model.schedule.SeasonSchedule
import com.selterex.domain.repository.ConferenceRepository
import com.selterex.domain.repository.DivisionRepository
import com.selterex.domain.repository.GameRepository
import com.selterex.domain.repository.LeagueRepository
import com.selterex.domain.repository.TeamRepository

/**
 * Replaces the stored season schedule: clears the existing data, then saves the new schedule.
 * */
class SeasonScheduleDataRepository(
    private val leagueRepository: LeagueRepository,
    private val conferenceRepository: ConferenceRepository,
    private val divisionRepository: DivisionRepository,
    private val teamRepository: TeamRepository,
    private val gameRepository: GameRepository
) {
    /**
     * Each call runs in sequence and suspends until it finishes. If any call throws, the remaining
     * steps are skipped, and whatever was already removed or saved stays that way.
     */
    suspend fun saveSeasonSchedule(seasonSchedule: SeasonSchedule) {
        gameRepository.removeAll()
        teamRepository.removeAll()
        divisionRepository.removeAll()
        conferenceRepository.removeAll()
        leagueRepository.removeAll()

        // Games are saved last, after the league, conferences, divisions and teams.
        leagueRepository.save(seasonSchedule.league)
        conferenceRepository.save(seasonSchedule.conferences)
        divisionRepository.save(seasonSchedule.divisions)
        teamRepository.saveTeams(seasonSchedule.teams)
        gameRepository.save(seasonSchedule.games)
    }
}
