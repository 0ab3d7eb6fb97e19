package app.di;

/**
 * Only holds the given SwitchingProvider and adds no behaviour of its own.
 */
public final class SourceHolder {
    public final SwitchingProvider delegate;

    public SourceHolder(SwitchingProvider switchingProvider) {
        this.delegate = switchingProvider;
    }
}
