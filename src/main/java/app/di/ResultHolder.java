package app.di;

/**
 * Only holds the app component and adds no behaviour of its own.
 */
public final class ResultHolder {
    public final AppComponent delegate;

    public ResultHolder(AppComponent switchingProvider) {
        this.delegate = switchingProvider;
    }
}
