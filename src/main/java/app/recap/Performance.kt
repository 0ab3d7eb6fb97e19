/*
 * One key player performance as shown in a recap, with optional headshot, player link and team
 * logo.
 */
package app.recap

import model.PlayerDetailsRef

data class Performance(
    val headshotUrl: String?,
    val playerLink: PlayerDetailsRef?,
    val teamLogo: Int?,
    val teamShortName: String?,
    val playerName: String,
    val playerPosition: String?,
    val playerJersey: String?,
    val impact: String
)
