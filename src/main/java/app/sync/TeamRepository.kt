/*
 * Holds an in-memory cache of teams, a team-to-week map and a set of tracked team ids in state
 * flows, which the emit and map methods fill from the remote client and the getters read
 * synchronously. Writes go to the remote first, and then emitTeamsById reloads the whole team map,
 * so teamsFlow matches the store after each save. Temporary teams stay in the cache, but the list
 * getters and getTeamsFlow leave them out.
 */
package app.sync

import app.info.AppInfo
import app.bridge.StatsClient
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.hasCollege
import com.selterex.domain.model.app.hasNFL
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TeamRepository(
    private val settingsSource: AppInfo,
    internal val remote: StatsClient,
    private val statsSource: RemoteConfig
) : com.selterex.domain.repository.TeamRepository {
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    internal suspend fun emitCollegeTeams() {
        if (!settingsSource.app.hasCollege) return

        // Stays an empty set unless the app has college, so getTrackedTeams returns nothing until
        // then.
        favoriteIdsFlow.value = withContext(remote.dispatcher) { remote.fetchCollegeTeamIds() }
    }

    /**
     * Uses getPermanentTeams, so emitTeamsById must run first; with an empty cache, no teams are
     * missing and the map ends empty.
     */
    internal suspend fun mapTeamsToWeeks() {
        if (!settingsSource.app.hasNFL) return

        val weeks = statsSource.fetchWeeks(AppLeague.NFL.id)
        val weeksByTeamId = withContext(remote.dispatcher) { remote.fetchTeamIdsByWeek() }
        val permanentTeams = getPermanentTeams()

        // Builds team id to week for teams absent from a week's list: with permanent teams 1, 2
        // and 3, a week listing 1 and 2 maps 3 to that week. If several weeks miss a team, toMap
        // keeps the last one.
        weeksFlow.value = weeksByTeamId.flatMap { (weekId, teamIds) ->
            val missingTeams = permanentTeams.filter { it.id !in teamIds }
            if (missingTeams.isEmpty()) return@flatMap emptyList() // All teams accounted for
            // A week id with no matching Week is skipped.
            val week = weeks.find { it.weekId == weekId } ?: return@flatMap emptyList()
            missingTeams.map { team -> team.id to week }
        }.toMap()
    }

    internal suspend fun emitTeamsById() {
        teamsFlow.value = withContext(remote.dispatcher) { remote.fetchTeams() }.associateBy { it.id }
    }

    private val teamsFlow = MutableStateFlow<Map<Int, Team>>(emptyMap())
    private val weeksFlow = MutableStateFlow<Map<Int, Week>>(emptyMap())
    private val favoriteIdsFlow = MutableStateFlow<Set<Int>>(emptySet())

    fun getPermanentTeams(): List<Team> = teamsFlow.value.values.filterNot { it.isTemporary }

    val teamsState: StateFlow<Map<Int, Team>> = teamsFlow.asStateFlow()

    fun getTrackedTeams(): List<Team> = getPermanentTeams().filter { it.id in favoriteIdsFlow.value }

    fun getTeamById(id: Int?): Team? = id?.let { teamsFlow.value[it] }

    fun getTeamsInWeek(week: ScheduleWeek): List<Team> {
        // Returns the permanent teams that mapTeamsToWeeks recorded as missing from this week.
        return getPermanentTeams().filter { weeksFlow.value[it.id]?.weekId == week.weekId }
    }

    override fun getTeamsFlow(): Flow<List<Team>> = teamsFlow.map { teams -> teams.values.filterNot { it.isTemporary } }

    override suspend fun initialize() = ScoreRefreshJob(this)()

    override suspend fun removeAll() {
        withContext(remote.dispatcher) { remote.removeAll() }
        // Only the team cache is cleared here; the week map and tracked ids keep their values.
        teamsFlow.value = emptyMap()
    }

    override suspend fun saveTeams(teams: List<Team>) {
        // An empty list skips both the remote write and the reload.
        if (teams.isEmpty()) return
        withContext(remote.dispatcher) { remote.saveTeams(teams) }
        emitTeamsById()
    }

    /** A known team keeps the record stored with it. */
    override suspend fun saveTeamsFromServer(teams: List<Team>, leagueId: Int) =
        saveTeams(teams.filter { it.leagueId == leagueId }.onEach { team -> teamsFlow.value[team.id]?.let { team.teamRecord = it.teamRecord } })

    /** Saves only the known teams whose record changed. */
    override suspend fun updateTeamRecords(teamsRecords: Map<Int, TeamRecord>?) =
        saveTeams(teamsRecords.orEmpty().mapNotNull { (id, record) -> teamsFlow.value[id]?.takeIf { it.teamRecord != record }?.apply { teamRecord = record } })
}
