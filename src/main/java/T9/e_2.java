package T9;

/**
 * Minified name of Hilt's ViewModelComponent with HiltViewModelFactory.ViewModelFactoriesEntryPoint:
 * the view-model component gives the providers of its view models by class.
 */
public interface e_2 extends dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
