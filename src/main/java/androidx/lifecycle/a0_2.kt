package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Lifecycle's ViewModel.viewModelScope under a minified name (f and h in different call sites). */
object a0_2 {
    @JvmStatic
    fun f(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
