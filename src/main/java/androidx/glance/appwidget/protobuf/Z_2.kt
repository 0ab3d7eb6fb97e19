package androidx.glance.appwidget.protobuf

import X.compose
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's merged static helpers under their minified names, each handed on to the real API. */
object Z_2 {
    /** Firebase.crashlytics */
    @JvmStatic
    fun O(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** The remove-ads sheet (SheetContent index 0). */
    @JvmStatic
    fun n(viewModel: app.widget2.WidgetConfigViewModel, onDismiss: () -> Unit, composer: X.n_2, changed: Int) =
        composer.compose { app.widget2.RemoveAdsSheet(viewModel, onDismiss) }
}
