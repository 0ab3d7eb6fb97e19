/*
 * Lets `teamId in favoritesState` test the favourite ids.
 */
package app.favorites

import app.home.FavoritesState

operator fun FavoritesState.contains(teamId: Int): Boolean = teamId in favoriteIds
