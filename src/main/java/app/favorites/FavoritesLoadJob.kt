/*
 * Copies the stored favourite team ids into a TeamSelector's selection when the job is invoked.
 */
package app.favorites

import app.home.FavoritesState
import app.teams.TeamSelector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the stored favourite teams to [selector] (ActionCallback kind 4). */
class FavoritesLoadJob(
    private val favoritesState: FavoritesState,
    private val selector: TeamSelector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The assignment replaces the selected ids with the whole favourite set rather than
        // merging them, so an empty set clears the selection.
        selector.selectedTeamIds.value = favoritesState.favoriteIds
    }
}
