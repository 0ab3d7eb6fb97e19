/*
 * Creates a new T9.h_2 on every get; ModuleComponent wraps it with X9.a_2.a.
 */
package app.di;

public final class HelperFactory implements X9.c_2 {
    public HelperFactory() {
    }

    @Override
    public final Object get() {
        return new T9.h_2();
    }
}
