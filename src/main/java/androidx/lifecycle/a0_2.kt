package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Lifecycle's ViewModel.viewModelScope under a minified name. */
object a0_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
