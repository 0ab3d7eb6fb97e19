/*
 * Keeps an in-memory copy of all teams read from TeamDao and publishes the non-temporary ones as a
 * StateFlow. Every write goes to the DAO through save, which then reloads the whole table so the
 * map and the flow match the database. The public write methods run their work under one mutex.
 * initialize must run first: it loads the teams, then fills in bye weeks and the multi-game list,
 * both of which depend on the loaded teams.
 */
package com.selterex.data.repository

import com.selterex.app.compose.screen.team.shouldCacheMultiGameTeams
import com.selterex.app.compose.screen.team.shouldUpdateByeWeeks
import com.selterex.database.dao.TeamDao
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.repository.LeagueRepository
import com.selterex.domain.repository.TeamRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TeamRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val leagueRepository: LeagueRepository,
    private val settings: Settings,
    private val teamDao: TeamDao,
) : TeamRepository {

    /**
     * kotlinx Mutex is not reentrant, so save takes no lock itself and relies on its callers
     * already holding this one.
     */
    private val mutex = Mutex()

    /**
     * Unlike teamsStore, this map also holds temporary teams.
     */
    private var teamsById: Map<Int, Team> = emptyMap()

    private val teamsStore: MutableStateFlow<List<Team>> = MutableStateFlow(emptyList())
    private val teams: StateFlow<List<Team>> = teamsStore.asStateFlow()
    /**
     * Stays empty unless shouldCacheMultiGameTeams allows filling it.
     */
    private val multiGameTeams: MutableStateFlow<List<TeamInfo>> = MutableStateFlow(emptyList())

    override fun getTeamsFlow(): Flow<List<Team>> {
        return teams
    }

    override fun getTeamsWithMultipleGames(): Flow<List<TeamInfo>> {
        return multiGameTeams
    }

    override suspend fun initialize() {
        withContext(dispatcher) {
            updateTeamsFromDataSource()
            // withContext waits for its child coroutines, so initialize returns only after both
            // steps in this block finish; they run one after the other.
            launch {
                updateTeamByeWeeks()
                cacheTeamsWithMoreThanOneGame()
            }
        }
    }

    private suspend fun updateTeamByeWeeks() {
        withContext(dispatcher) {
            if (!shouldUpdateByeWeeks(settings)) return@withContext

            mutex.withLock {
                leagueRepository.getLeague()?.weeks?.let { weeks ->
                    val teamsToSave = mutableListOf<Team>()
                    // Each entry pairs a week id with the ids of teams that play that week. For
                    // example, with teams 1, 2 and 3 and week 5 listing {1, 2}, team 3 gets week 5
                    // as its bye week.
                    teamDao.getByeWeekTeamIds().forEach { (weekId, teamIds) ->
                        // Teams without a game in this week have their bye in it.
                        val byeTeams = teams.value.filterNot { team ->
                            team.id in teamIds
                        }
                        if (byeTeams.isNotEmpty()) {
                            // Weeks the league does not know are skipped. A team missing from
                            // several weeks is added once per week, and the last week processed
                            // wins.
                            weeks.firstOrNull { week ->
                                week.weekId == weekId
                            }?.let { byeWeek ->
                                byeTeams.forEach { team ->
                                    team.byeWeek = byeWeek
                                    // The Team is changed in place; it is the same object that
                                    // teamsById holds.
                                    teamsToSave += team
                                }
                            }
                        }
                    }
                    save(teamsToSave)
                }
            }
        }
    }

    private suspend fun cacheTeamsWithMoreThanOneGame() {
        withContext(dispatcher) {
            if (shouldCacheMultiGameTeams(settings)) {
                multiGameTeams.value = teamDao.getTeamsWithMultipleGames()
            }
        }
    }

    private suspend fun updateTeamsFromDataSource() {
        withContext(dispatcher) {
            teamsById = teamDao.getAllTeams().associateBy { team ->
                team.id
            }
            // Temporary teams are left out of the published list.
            teamsStore.value = teamsById.values.filterNot { team -> team.isTemporary }
        }
    }

    override suspend fun removeAll() {
        withContext(dispatcher) {
            mutex.withLock {
                teamsById = emptyMap()
                teamsStore.value = emptyList()
                teamDao.deleteAll()
            }
        }
    }

    private suspend fun save(teams: List<Team>) {
        withContext(dispatcher) {
            if (teams.isEmpty()) return@withContext

            teamDao.upsert(teams)
            // Reloads the whole table rather than merging, so the cache shows exactly what the DAO
            // stored.
            updateTeamsFromDataSource()
        }
    }

    override suspend fun saveTeams(teams: List<Team>) {
        withContext(dispatcher) {
            mutex.withLock {
                save(teams)
            }
        }
    }

    override suspend fun saveTeamsFromServer(teams: List<Team>, leagueId: Int) {
        withContext(dispatcher) {
            // Teams from other leagues are dropped after this check, so the filtered list can
            // still be empty; save then does nothing.
            if (teams.isEmpty()) return@withContext

            mutex.withLock {
                save(
                    teams.filter { team ->
                        team.leagueId == leagueId
                    }.map { team ->
                        teamsById[team.id]?.let { storedTeam ->
                            team.teamRecord = storedTeam.teamRecord
                        }
                        team
                    },
                )
            }
        }
    }

    override suspend fun updateTeamRecords(teamsRecords: Map<Int, TeamRecord>?) {
        withContext(dispatcher) {
            if (teamsRecords.isNullOrEmpty()) return@withContext

            mutex.withLock {
                // Unknown ids and unchanged records are skipped. For example, {7 to same record,
                // 99 to any record} saves nothing.
                val updatedTeams = teamsRecords.mapNotNull { (id, record) ->
                    teamsById[id]?.takeIf { team ->
                        team.teamRecord != record
                    }?.apply {
                        teamRecord = record
                    }
                }
                save(updatedTeams)
            }
        }
    }
}
