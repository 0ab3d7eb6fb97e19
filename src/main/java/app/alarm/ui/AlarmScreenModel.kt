package app.alarm.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The alarm list screen's choices (CallbackDispatcher kinds 2 to 11). */
data class AlarmScreenState(
    val showInfo: Boolean = false,
    val enabled: Boolean = false,
    val loading: Boolean = false,
    val selectedAlarm: AlarmUiState? = null,
    val sound: Boolean = false,
    val vibrate: Boolean = false,
    val repeat: Boolean = false,
    val notify: Boolean = false,
    val preview: Boolean = false,
    val isActive: Boolean = false,
)

/** The alarm list screen of another version: its state, and the reload a choice asks for. */
class AlarmScreenModel : ViewModel() {
    val screenState = MutableStateFlow(AlarmScreenState())

    /** Nothing is kept beyond the state here, so a reload ends at once. */
    fun refresh() {
        screenState.value = screenState.value.copy(loading = false)
    }
}
