package app.draft

import androidx.annotation.DrawableRes
import app.ui.LoadingState
import kotlinx.collections.immutable.PersistentList

data class DraftUiState(
    val items: PersistentList<DraftListItem>,
    val loadingState: LoadingState,
    val lastPick: DraftResult?,
    val scrollIndex: Int,
    val isTeamOnClock: Boolean,
)

sealed interface DraftListItem

/** A round's header, with its start while it is to come. */
data class RoundHeader(val round: Int, val date: String?) : DraftListItem

/** A pick: [id] is the picking team's. */
data class DraftPickItem(
    val id: Int,
    val team: String,
    @DrawableRes val logo: Int?,
    val fromTeam: String?,
    val round: Int,
    val roundPick: Int,
    val pick: Int,
    val isPickIn: Boolean,
    val timeRemaining: String?,
    val pickDetails: PickDetails?,
) : DraftListItem

/** The player picked. */
data class PickDetails(
    val playerName: String,
    val position: String?,
    val school: String?,
    val headshot: String?,
    val height: String?,
    val weight: String?,
    val homeTown: String?,
    val collegeYear: String?,
)

/** The pick on the clock, with the pick before it in its round and the one after. */
data class DraftResult(val lastPick: DraftPickItem, val lastTeamPick: DraftPickItem?, val nextPick: DraftPickItem?)
