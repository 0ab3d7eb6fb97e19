/*
 * Fetches one player's details for the team's league and writes the outcome into the view model's
 * state. A null response sets an empty-state message only when no first name is already shown, and
 * starts message collection. Any other response is handed to loadPlayerDetails. Both paths then
 * clear the loading flag.
 */
package app.player

import androidx.lifecycle.viewModelScope
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.team.Team
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.launch

class PlayerDetailsLoader(
    private val viewModel: PlayerDetailViewModel,
    private val team: Team
) {
    // Loads player details from the repository and updates UI state
    suspend fun load() {
        val response: PlayerDetailResponse? = viewModel.playerDetailsRepository.fetchPlayerDetails(
            team.leagueId, viewModel.playerId
        )
        if (response == null) {
            val currentState = viewModel.mutableSectionsState.value
            // A blank or missing first name means nothing is displayed yet, so a failed fetch
            // leaves data that is already shown in place.
            if (currentState?.firstName.isNullOrBlank()) {
                viewModel.mutableSectionsState.value = viewModel.mutableSectionsState.value?.copy(
                    emptyStateMessageId = R.string.player_details_empty,
                )
                // The launched collection runs on its own, so load does not wait for it before
                // clearing isLoading.
                viewModel.viewModelScope.launch {
                    viewModel.messaging.awaitMessages()
                }
            }
        } else {
            // Otherwise, use the detailed player data and populate UI sections
            viewModel.loadPlayerDetails(response)
        }

        // Mark loading as complete
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            isLoading = false
        )
    }
}
