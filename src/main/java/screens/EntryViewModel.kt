package screens

import Nb.StateCell
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Another version's list screen whose rows open an entry (ScreenEventHandler kind 21). */
class EntryViewModel : ViewModel() {
    val openedIndex = StateCell<Int?>(null)
}

/** Opens the entry at [index]. */
class OpenEntryJob(
    private val viewModel: EntryViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openedIndex.i(index)
    }
}
