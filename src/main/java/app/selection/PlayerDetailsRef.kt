package app.selection

import com.selterex.app.navigation.Route

/** A player whose details a row opens. */
data class PlayerDetailsRef(val playerId: String, val teamId: Int)

val PlayerDetailsRef.route: Route.Screen.Player get() = Route.Screen.Player(playerId, teamId)
