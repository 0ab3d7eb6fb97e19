/*
 * Supplies one object from shortcutSettingsSource's context, chosen by mode. Mode 0 gives the
 * ActivityManager from the activity service, and any other mode gives the display metrics of the
 * context's resources.
 */
package app.home;

import android.app.ActivityManager;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

public final class SystemServiceProvider implements Function0 {
    public final int mode;
    public final ShortcutSettingsSource shortcutSettingsSource;

    public SystemServiceProvider(ShortcutSettingsSource shortcutSettingsSource, int mode) {
        this.mode = mode;
        this.shortcutSettingsSource = shortcutSettingsSource;
    }

    @Override
    public final Object invoke() {
        ShortcutSettingsSource shortcutSettingsSource = this.shortcutSettingsSource;
        switch (this.mode) {
            case 0:
                Object activityManager = shortcutSettingsSource.context.getSystemService("activity");
                // Returns null rather than throwing when the service is absent or of another type,
                // because instanceof is false for null.
                return activityManager instanceof ActivityManager ? (ActivityManager) activityManager : null;
            default:
                // Read on each invoke from the context's resources; nothing is cached here.
                DisplayMetrics metrics = shortcutSettingsSource.context.getResources().getDisplayMetrics();
                return metrics;
        }
    }
}
