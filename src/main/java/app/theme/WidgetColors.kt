/*
 * Builds the Glance colour set for home-screen widgets from day and night colour pairs.
 * ColorScheme gathers its providers into the set that GlanceTheme takes and also exposes the text
 * colour. ColorUtils makes a widget background opaque.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.glance.color.colorProviders
import androidx.glance.unit.ColorProvider

/** One colour for the day and one for the night. */
fun ColorPair(day: Color, night: Color): ColorProvider = androidx.glance.color.ColorProvider(day, night)

/** The widget's colours, in Glance's order of them; [providers] is what GlanceTheme takes. */
class ColorScheme(
    primary: ColorProvider,
    onPrimary: ColorProvider,
    primaryContainer: ColorProvider,
    onPrimaryContainer: ColorProvider,
    secondary: ColorProvider,
    onSecondary: ColorProvider,
    secondaryContainer: ColorProvider,
    onSecondaryContainer: ColorProvider,
    tertiary: ColorProvider,
    onTertiary: ColorProvider,
    tertiaryContainer: ColorProvider,
    onTertiaryContainer: ColorProvider,
    error: ColorProvider,
    errorContainer: ColorProvider,
    onError: ColorProvider,
    onErrorContainer: ColorProvider,
    background: ColorProvider,
    onBackground: ColorProvider,
    surface: ColorProvider,
    onSurface: ColorProvider,
    surfaceVariant: ColorProvider,
    onSurfaceVariant: ColorProvider,
    outline: ColorProvider,
    inverseOnSurface: ColorProvider,
    inverseSurface: ColorProvider,
    inversePrimary: ColorProvider,
    widgetBackground: ColorProvider,
) {
    // Passed by position, and every argument has the same type, so this order must match
    // colorProviders' parameter order. Otherwise colours swap with no compile error.
    val providers = colorProviders(
        primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer,
        onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, error, errorContainer,
        onError, onErrorContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
        outline, inverseOnSurface, inverseSurface, inversePrimary, widgetBackground,
    )

    // The same provider as onSurface.
    val textColor: ColorProvider = onSurface
}

/**
 * A colour at alpha 0.5 keeps its red, green and blue values and gets alpha 1.
 */
object ColorUtils {
    /** A home-screen widget's background is drawn opaque. */
    fun toWidgetBackground(color: Color): Color = color.copy(alpha = 1f)
}
