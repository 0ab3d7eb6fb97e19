package picker

import Nb.ReadonlyState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** A picker entry: its position. */
data class PickerItem(val index: Int)

data class PickerState(val selected: PickerItem? = null)

/** Another version's picker: the entry chosen (ScreenEventHandler kind 15). */
class PickerViewModel : ViewModel() {
    internal val mutableState = MutableStateFlow(PickerState())
    val state = ReadonlyState(mutableState)
}

/** Selects the entry at [index]. */
class SelectIndexJob(
    private val viewModel: PickerViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = PickerState(PickerItem(index))
    }
}
