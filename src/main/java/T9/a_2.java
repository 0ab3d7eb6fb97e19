package T9;

/**
 * Minified name of Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint: the activity component
 * hands the view-model keys and the view-model component's builder to HiltViewModelFactory.
 */
public interface a_2 extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
