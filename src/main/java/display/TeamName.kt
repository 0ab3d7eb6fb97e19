package display

/** A team's name as the schedule rows show it. */
typealias TeamName = teams.TeamName
