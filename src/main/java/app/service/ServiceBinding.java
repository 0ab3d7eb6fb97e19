package app.service;

/** The service component's face (Hilt's ServiceComponent); no service is injected through it yet. */
public interface ServiceBinding extends dagger.hilt.android.components.ServiceComponent {
}
