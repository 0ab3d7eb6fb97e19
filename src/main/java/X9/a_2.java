package X9;

import dagger.internal.DoubleCheck;

/** Minified name of Dagger's DoubleCheck: a provider that builds its value once. */
public final class a_2 {
    private a_2() {
    }

    public static <T> c_2<T> a(c_2<T> provider) {
        javax.inject.Provider<T> scoped = DoubleCheck.provider((javax.inject.Provider<T>) provider);
        return scoped::get;
    }
}
