/*
 * Checks whether a team is among the favourite ids.
 */
package favorites

import app.home.FavoritesState
import com.selterex.domain.model.team.Team

/**
 * The match is by team id alone.
 */
fun FavoritesState.isFavorite(team: Team): Boolean = team.id in favoriteIds
