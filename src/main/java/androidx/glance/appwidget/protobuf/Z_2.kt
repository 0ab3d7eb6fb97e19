package androidx.glance.appwidget.protobuf

import X.compose
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's merged static helpers under their minified names, each handed on to the real API. */
object Z_2 {
    /** Firebase.crashlytics */
    @JvmStatic
    fun O(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    // The widget's night and day palettes of the app's theme, and Glance's LazyColumn
    @JvmStatic
    fun C(theme: com.selterex.domain.model.theme.Theme): Palette = Palette.night(theme)

    @JvmStatic
    fun D(theme: com.selterex.domain.model.theme.Theme): Palette = Palette.day(theme)

    @JvmStatic
    fun j(modifier: androidx.glance.GlanceModifier, content: (kotlin.Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        lazyColumn(modifier, content, composer)

    // The remove-ads sheet (SheetContent index 0).
    @JvmStatic
    fun n(viewModel: app.widget2.WidgetConfigViewModel, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.compose { app.widget2.RemoveAdsSheet(viewModel, onDismiss) }

    /** A key event's type as Compose numbers it: 2 down, 1 up, 0 unknown. */
    @JvmStatic
    fun V(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
