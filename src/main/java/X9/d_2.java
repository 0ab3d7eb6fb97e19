package X9;

import dagger.internal.SingleCheck;

/** Minified name of Dagger's SingleCheck: a provider that keeps the first value it builds. */
public final class d_2 {
    private d_2() {
    }

    public static <T> c_2<T> a(c_2<T> provider) {
        javax.inject.Provider<T> scoped = SingleCheck.provider((javax.inject.Provider<T>) provider);
        return scoped::get;
    }
}
