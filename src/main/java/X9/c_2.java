package X9;

/**
 * Minified name of javax.inject.Provider, as the DI graph (app/di) uses it: a Java interface so
 * that both the Java and the Kotlin components can implement it.
 */
public interface c_2<T> extends javax.inject.Provider<T> {
}
