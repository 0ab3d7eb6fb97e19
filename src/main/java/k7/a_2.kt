package k7

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** lifecycle-viewmodel-compose's view model lookup under its minified name. */
object a_2 {
    /** The view model of [modelClass] in [owner]'s store, made by [factory] (else the owner's default). */
    @JvmStatic
    fun <T : ViewModel> e(owner: ViewModelStoreOwner, modelClass: KClass<T>, factory: ViewModelProvider.Factory?, extras: CreationExtras): T {
        val provider = when {
            factory != null -> ViewModelProvider.create(owner.viewModelStore, factory, extras)
            owner is HasDefaultViewModelProviderFactory ->
                ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            else -> ViewModelProvider.create(owner, extras = extras)
        }
        return provider[modelClass]
    }

    /** The composable form of [e], as viewModel(modelClass, owner, factory = .., extras = ..) calls it. */
    @JvmStatic
    fun <T : ViewModel> g(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): T =
        e(owner, modelClass.kotlin, factory, extras)
}
