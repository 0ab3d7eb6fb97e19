/*
 * Builds a new locale-aware DateTimeFormatter on each invoke, with no caching. Android's
 * getBestDateTimePattern turns a skeleton into the best pattern for the current locale of
 * resourceProvider's context, and mode picks the skeleton.
 */
package app.home;

import android.text.format.DateFormat;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

import locales.LocaleUtils;

public final class DateFormatFactory implements Function0 {
    public final int mode;
    public final ResourceProvider resourceProvider;

    public DateFormatFactory(ResourceProvider resourceProvider, int mode) {
        this.mode = mode;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ResourceProvider resourceProvider = this.resourceProvider;
        // Mode 0 uses abbreviated weekday, month and day; mode 1 uses month and day only; mode 2
        // uses full weekday and full month; any other value, such as 3 or -1, uses full weekday
        // with abbreviated month. For example, mode 2 passes the skeleton EEEE MMMM d.
        switch (mode) {
            case 0:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(LocaleUtils.currentLocale(resourceProvider.context), "EEE MMM d"));
            case 1:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(LocaleUtils.currentLocale(resourceProvider.context), "MMM d"));
            case 2:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(LocaleUtils.currentLocale(resourceProvider.context), "EEEE MMMM d"));
            default:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(LocaleUtils.currentLocale(resourceProvider.context), "EEEE MMM d"));
        }
    }
}
