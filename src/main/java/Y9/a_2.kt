package Y9

/** Minified name of javax.inject.Provider, as MainViewModel takes its lazily built services. */
typealias a_2<T> = javax.inject.Provider<T>
