/*
 * Implements one ViewModelProvider.Factory whose create method switches on the integer kind, with
 * source holding what that branch needs: a Hilt view-model component builder, a ComponentActivity,
 * or an array of initializers. The Hilt branch builds a component per ViewModel, resolves a plain
 * or assisted binding and links a retained lifecycle to the ViewModel's clearing. The file-level
 * suppression lets the code reach library members that are not publicly visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.RetainedComponentViewModels
import java.io.Closeable

/**
 * ViewModel factory whose behaviour depends on [kind]: 0 creates Hilt view models,
 * 1 creates the activity-retained component holder, anything else uses explicit initializers.
 */
class CompositeViewModelFactory(private val source: Any?, private val kind: Int) : ViewModelProvider.Factory {

    /**
     * Any kind other than 0 or 1 reaches the else branch, so 2 here selects the initializer path.
     */
    constructor(initializers: Array<out ViewModelInitializer<*>>) : this(initializers, 2)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return when (kind) {
            0 -> {
                // A new retained lifecycle for each created ViewModel; it is only cleared through
                // the closeable added at the end of this branch.
                val lifecycle = RetainedLifecycleImpl()
                val componentBuilder = source as ViewModelComponentBuilder
                val component = componentBuilder
                    .savedStateHandle(extras.createSavedStateHandle())
                    .viewModelLifecycle(lifecycle)
                    .build()
                val viewModelProvider = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
                    .getHiltViewModelMap()[modelClass]
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                val assistedFactory = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
                    .getHiltViewModelAssistedMap()[modelClass]
                // Exactly one binding must exist for the class: a plain provider needs no creation
                // callback, an assisted factory requires one, and having both throws
                // AssertionError.
                val result: ViewModel = if (assistedFactory == null) {
                    check(creationCallback == null) { "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel." }
                    checkNotNull(viewModelProvider) { "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found." }
                    viewModelProvider.get()
                } else {
                    if (viewModelProvider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    checkNotNull(creationCallback) { "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras." }
                    // The callback supplied in CreationExtras receives the assisted factory and
                    // returns the ViewModel.
                    creationCallback.invoke(assistedFactory)
                }
                // When the ViewModel is cleared it closes this closeable, which dispatches
                // onCleared on the component's retained lifecycle.
                result.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
                result as T
            }

            1 -> {
                // The saved-state holder taken from the extras goes both into the retained
                // component builder and into the returned ViewModel.
                val savedStateHandleHolder = RetainedComponentViewModels.holder(extras)
                // In this branch source must be a ComponentActivity, or the cast throws
                // ClassCastException.
                val component = EntryPointAccessors.fromApplication(
                    source as ComponentActivity,
                    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint::class.java
                )
                    .retainedComponentBuilder()
                    .savedStateHandleHolder(savedStateHandleHolder)
                    .build()
                val viewModel = RetainedComponentViewModels.viewModel(component, savedStateHandleHolder)
                viewModel as T
            }

            else -> {
                val modelKClass = modelClass.kotlin
                val initializers = source as Array<out ViewModelInitializer<*>>
                // Matching uses the exact Kotlin class, so the first initializer listed for
                // modelClass wins and a subclass does not match.
                val initializer = initializers.firstOrNull { it.clazz == modelKClass }
                val result = initializer?.initializer?.invoke(extras)
                // With no matching initializer, result is null and requireNotNull throws
                // IllegalArgumentException naming the class.
                requireNotNull(result) {
                    "No initializer set for given class ${modelKClass.qualifiedName}"
                }
                result as T
            }
        }
    }
}
