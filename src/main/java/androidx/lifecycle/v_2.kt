package androidx.lifecycle

/** LifecycleOwner under its minified name. */
typealias v_2 = LifecycleOwner
