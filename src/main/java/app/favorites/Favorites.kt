package app.favorites

import app.home.FavoritesState
import com.selterex.domain.model.team.Team

/** The favourite team ids, which the star of [team] is drawn from. */
@Suppress("UNUSED_PARAMETER")
fun FavoritesState.favoriteIds(team: Team?): Set<Int> = favoriteIds
