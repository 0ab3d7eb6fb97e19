/*
 * Forwards every call to one RetainedLifecycleImpl it creates, so it serves as both the
 * activity-retained and the view-model lifecycle.
 */
package T9;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/** Minified name of Hilt's RetainedLifecycleImpl (final there, so this one hands on to it). */
public final class h_2 implements ActivityRetainedLifecycle, ViewModelLifecycle {
    /**
     * Listeners added through this instance are run only by its own dispatchOnCleared, not by any
     * other instance's.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }

    public void dispatchOnCleared() {
        lifecycle.dispatchOnCleared();
    }
}
