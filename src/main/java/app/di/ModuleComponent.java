/*
 * Component for activity-retained scope. It keeps the app component and one HelperFactory wrapped
 * by X9.a_2.a, and getActivityRetainedLifecycle casts that provider's T9.h_2 result to
 * ActivityRetainedLifecycle.
 */
package app.di;

public final class ModuleComponent implements U9.a_2, U9.e_2, W9.a_2 {
    public final ModuleComponent self = this;
    public final AppComponent module;
    public final X9.c_2 provider;

    public ModuleComponent(AppComponent appComponent) {
        this.module = appComponent;
        this.provider = X9.a_2.a(new HelperFactory());
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) provider.get();
    }
}
