/*
 * The class sits in Hilt's internal managers package, and that is what gives it access to the
 * package-private constructors. Outside that package, neither call would compile.
 */
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Hilt's package-private SavedStateHandleHolder and ActivityRetainedComponentViewModel
 * constructors, for app/viewmodel/CompositeViewModelFactory (Kotlin can't reach them).
 */
public final class RetainedComponentViewModels {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private RetainedComponentViewModels() {
    }

    public static SavedStateHandleHolder holder(CreationExtras extras) {
        return new SavedStateHandleHolder(extras);
    }

    /**
     * The result is typed as a plain ViewModel, so callers need no access to the nested class.
     */
    public static ViewModel viewModel(ActivityRetainedComponent component, SavedStateHandleHolder holder) {
        return new ActivityRetainedComponentManager.ActivityRetainedComponentViewModel(component, holder);
    }
}
