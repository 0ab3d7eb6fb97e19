/*
 * Builds the team list screen's state. Divisions load once off the main thread, then search
 * filters the repository's permanent teams by the text, sorts them by full name and groups them by
 * division. The result is one titled section per division, in the divisions' order, plus a last
 * untitled section for teams whose division is not among them. Each search replaces the whole
 * state, so callers read the list only through state.
 */
package teamlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.FavoritesState
import app.sync.DivisionRepository
import app.sync.TeamRepository
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class TeamListItem(val teamId: Int, val name: String, val isFavorite: Boolean)

data class TeamListSection(val title: String, val teams: List<TeamListItem>)

data class TeamListState(val searchText: String = "", val sections: List<TeamListSection> = emptyList())

/** The league's teams by division, narrowed to the names that contain the search text. */
class TeamListViewModel internal constructor(
    private val favoritesState: FavoritesState,
    private val divisionRepository: DivisionRepository,
    private val teamRepository: TeamRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Empty until the init load finishes, so a search made before then puts every matching team
     * into the untitled section.
     */
    private var divisions: List<Division> = emptyList()
    private val mutableState = MutableStateFlow(TeamListState())
    val state: StateFlow<TeamListState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            divisions = withContext(dispatcher) { divisionRepository.loadDivisions() }
            // Reruns the search with the text current at that moment, so a search made during the
            // load is regrouped into its divisions.
            search(mutableState.value.searchText)
        }
    }

    /** Keeps the teams whose full or short name contains [text], ignoring case; an empty text keeps all. */
    fun search(text: String) {
        // Trimmed, so a text of only spaces keeps every team, while the state still stores the
        // text as typed.
        val query = text.trim()
        val teams = teamRepository.getPermanentTeams()
            .filter { query.isEmpty() || it.primaryName.contains(query, true) || it.shortName.contains(query, true) }
            .sortedBy { it.primaryName }
        // groupBy keeps the order in which teams are met, so each section stays sorted by full
        // name.
        val byDivision = teams.groupBy { it.divisionId }
        // A division with no matching team has no key in byDivision and is dropped, so a query
        // that matches teams of one division gives just that division's section.
        val sections = divisions.mapNotNull { division ->
            byDivision[division.id]?.let { TeamListSection(division.name, it.map(::item)) }
        } + byDivision.filterKeys { id -> divisions.none { it.id == id } }.values.flatten()
            .takeIf { it.isNotEmpty() }?.let { listOf(TeamListSection("", it.map(::item))) }.orEmpty()
        mutableState.value = TeamListState(text, sections)
    }

    /**
     * The favourite flag is read when the item is built and stays as it was at the last search.
     */
    private fun item(team: Team) = TeamListItem(team.id, team.primaryName, team.id in favoritesState.favoriteIds)
}
