/*
 * Lists the team screen's tabs, each with the key used as the Team route argument and as the deep
 * link's tab value.
 */
package com.selterex.app.navigation

import kotlinx.serialization.Serializable

@Serializable
enum class TeamTab(
    val key: String
) {
    Schedule("schedule"),
    Standings("standings"),
    Stats("stats"),
    PlayerStats("player-stats"),
    RosterLegacy("roster"),
    News("news"),
    Roster("depth-chart");
}
