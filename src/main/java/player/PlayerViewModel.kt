package player

import Nb.ReadonlyState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The player panel of another version: whether it is expanded. */
data class PlayerPanel(val expanded: Boolean = false)

data class PlayerState(val panel: PlayerPanel = PlayerPanel())

/** Another version's player screen model: its panel opens and closes by a vertical drag (ScreenEventHandler kind 11). */
class PlayerViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(PlayerState())
    val state = ReadonlyState(mutableState)

    fun setExpanded(expanded: Boolean) {
        mutableState.value = mutableState.value.copy(panel = PlayerPanel(expanded))
    }
}
