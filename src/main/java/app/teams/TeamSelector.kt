package app.teams

import kotlinx.coroutines.flow.MutableStateFlow

/** The teams chosen in a team picker. */
class TeamSelector {
    val selectedTeamIds = MutableStateFlow<Set<Int>>(emptySet())
}
