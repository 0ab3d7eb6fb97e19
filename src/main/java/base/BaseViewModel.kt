package base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/** A view model that follows the lifecycle of the screen showing it (its onResume/onPause). */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver
