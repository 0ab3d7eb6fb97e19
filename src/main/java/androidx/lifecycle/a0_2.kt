package androidx.lifecycle

/** lifecycle-viewmodel's ViewModel extensions under a minified name: f is viewModelScope. */
object a0_2 {
    @JvmStatic
    fun f(viewModel: ViewModel) = viewModel.viewModelScope
}
