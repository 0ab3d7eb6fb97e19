package loader

import Nb.StateCell
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Another version's paged loader: the page chosen (ScreenEventHandler kind 26), loaded on [dispatcher]. */
class LoaderViewModel(val dispatcher: CoroutineDispatcher) : ViewModel() {
    var selectedIndex = 0
    val loadedIndex = StateCell<Int?>(null)
}

/** Loads the chosen page. */
class LoadJob(
    private val viewModel: LoaderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadedIndex.i(viewModel.selectedIndex)
    }
}
