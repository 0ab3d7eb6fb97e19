package app.widget3

import androidx.lifecycle.ViewModel

/** The scores widget's refresh as a view model (ActionDispatcher kind 17). */
class Widget3ViewModel(private val widget: ScoresWidget) : ViewModel() {
    suspend fun refresh() = widget.refresh()
}
