package app.util

import android.content.Context

/** A tablet: the screen's shorter side is at least 600 dp. */
fun isTabletDevice(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
