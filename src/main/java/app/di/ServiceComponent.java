/*
 * Holds only the app component for ServiceBinding and declares no other members.
 */
package app.di;

import app.service.ServiceBinding;

public final class ServiceComponent implements ServiceBinding, W9.a_2 {
    public final AppComponent module;

    public ServiceComponent(AppComponent appComponent) {
        this.module = appComponent;
    }
}
