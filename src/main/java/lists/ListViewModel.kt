package lists

import Nb.StateCell
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import layouts.ListLayout
import rows.RowSelection
import kotlin.coroutines.Continuation

/** Another version's list screen: its layout (ScreenEventHandler kind 18) and chosen rows (kind 17). */
class ListViewModel : ViewModel() {
    val layoutState = StateCell(ListLayout.List)
    val selection = StateCell<RowSelection?>(null)
}

/** Keeps the chosen rows. */
class ApplySelectionJob(
    private val selection: RowSelection,
    private val viewModel: ListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selection.i(selection)
    }
}
