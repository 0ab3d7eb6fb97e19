package app.options

import androidx.lifecycle.ViewModel
import app.home.SettingsViewModel
import app.sync.TeamRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A team of the draft filter and whether the draft list keeps it. */
data class TeamOption(val teamId: Int, val name: String, val isSelected: Boolean)

/** The draft filter sheet: the teams whose picks the draft list keeps (none chosen keeps all). */
class OptionsViewModel(private val appConfig: SettingsViewModel, private val teamRepository: TeamRepository) : ViewModel() {
    private val mutableOptions = MutableStateFlow(options(appConfig.getDraftTeamIds()))
    val options: StateFlow<List<TeamOption>> = mutableOptions.asStateFlow()

    private fun options(selected: Set<Int>) =
        teamRepository.getPermanentTeams().sortedBy { it.primaryName }.map { TeamOption(it.id, it.primaryName, it.id in selected) }

    fun toggle(teamId: Int) {
        val selected = appConfig.getDraftTeamIds().let { if (teamId in it) it - teamId else it + teamId }
        appConfig.setDraftTeamIds(selected)
        mutableOptions.value = options(selected)
    }

    fun selectAll() {
        appConfig.setDraftTeamIds(emptySet())
        mutableOptions.value = options(emptySet())
    }
}
