package app.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/** A screen's view model that follows its screen's lifecycle (the screen adds it as an observer). */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver
