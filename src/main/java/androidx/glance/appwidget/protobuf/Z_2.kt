package androidx.glance.appwidget.protobuf

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's merged static helpers under their minified names, each handed on to the real API. */
object Z_2 {
    /** Firebase.crashlytics */
    @JvmStatic
    fun O(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
