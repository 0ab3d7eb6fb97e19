package testing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * Composes one destination as the nav graph does (a NavHost whose start is [route]), with the
 * destination's view models made by [create] until the main activity's component makes them.
 */
@Composable
inline fun <reified R : Any> DestinationHost(
    route: R,
    noinline create: (Class<out ViewModel>) -> ViewModel,
    crossinline content: @Composable AnimatedContentScope.(NavHostController, NavBackStackEntry) -> Unit,
) {
    val nav = rememberNavController()
    val owner = remember { ViewModelOwner(create) }
    NavHost(nav, startDestination = route) {
        composable<R> { entry ->
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content(nav, entry) }
        }
    }
}

/** A view model store whose default factory is [create]. */
class ViewModelOwner(private val create: (Class<out ViewModel>) -> ViewModel) :
    ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore = ViewModelStore()
    override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = this@ViewModelOwner.create(modelClass) as T
    }
}
