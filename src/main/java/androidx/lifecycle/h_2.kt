package androidx.lifecycle

/** Minified name of LifecycleObserver, as the lifecycle effect (com.selterex.app.compose.lifecycle) takes it. */
typealias h_2 = LifecycleObserver
