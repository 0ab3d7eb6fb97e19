/*
 * Reads the first emitted favourite team IDs into the shared favourites state, keeping the
 * previous IDs if the flow emits nothing.
 */
package app.home

import kotlinx.coroutines.flow.firstOrNull

class FavoriteTeamsLoader(
    private val provider: FavoritesState,
) {

    suspend fun load() {
        val favoriteIds = provider.settingsDataSource.favoriteTeamIds.firstOrNull()
        if (favoriteIds != null) {
            provider.favoriteIds = favoriteIds
        }
    }
}
