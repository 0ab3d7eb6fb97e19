package mc

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute as navigationRoute

/** Navigation's SavedStateHandle.toRoute under the package TeamStandingsViewModel imports it from. */
inline fun <reified T : Any> SavedStateHandle.toRoute(): T = navigationRoute<T>()
