package app.picker

import androidx.lifecycle.ViewModel

/** The menu sheet's model: the screens it offers, in menu order. */
class PickerViewModel : ViewModel() {
    val entries: List<PickerType> = PickerType.entries
}
