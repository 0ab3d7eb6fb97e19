package app.di;

/**
 * Only holds the app component and adds no behaviour of its own.
 */
public final class SourceHolder {
    public final AppComponent delegate;

    public SourceHolder(AppComponent switchingProvider) {
        this.delegate = switchingProvider;
    }
}
