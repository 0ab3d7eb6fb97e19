package U9;

/** Minified name of Hilt's ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint. */
public interface e_2 extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
