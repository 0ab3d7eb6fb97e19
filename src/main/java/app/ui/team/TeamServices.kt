package app.ui.team

import app.home.FavoritesState
import app.home.SettingsViewModel
import app.sync.ConferenceRepository
import app.sync.DivisionRepository
import app.sync.TeamRepository
import com.selterex.domain.model.team.TeamRecord
import core.TeamResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The team screen's reads of the app's services, under the names its view model calls.

fun TeamRepository.getTeam(id: Int) = getTeamById(id)

val TeamRepository.teamsChanged: Flow<Unit> get() = teamsState.map { }

suspend fun DivisionRepository.getDivision(id: Int) = findDivisionById(id)

suspend fun ConferenceRepository.getConference(id: Int) = findConference(id)

val FavoritesState.favoritesChanged: Flow<Unit> get() = favoriteIdsFlow.map { }

/** The team records loaded so far, by team id. */
class RecordCache(private val teamResources: TeamResources) {
    @Suppress("UNCHECKED_CAST")
    fun records(): Map<Int, TeamRecord> = teamResources.teamRecordsRepository.currentRecords() as Map<Int, TeamRecord>
}

val TeamResources.recordCache: RecordCache get() = RecordCache(this)

val TeamResources.recordsChanged: Flow<Unit> get() = teamRecordsRepository.records.map { }

/** The league of the app (each app covers one). */
val SettingsViewModel.league get() = appLeague
