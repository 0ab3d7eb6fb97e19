package app.di;

/**
 * Only holds the given SwitchingProvider and adds no behaviour of its own.
 */
public final class ResultHolder {
    public final SwitchingProvider delegate;

    public ResultHolder(SwitchingProvider switchingProvider) {
        this.delegate = switchingProvider;
    }
}
