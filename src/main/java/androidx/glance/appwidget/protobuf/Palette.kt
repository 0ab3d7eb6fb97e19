/*
 * Builds the widget's colour palettes from the app theme and wraps Glance's lazy column. A theme
 * picks one seed colour, which becomes both primary and secondary of a material3 light or dark
 * scheme, while every other role keeps material3's defaults. Palette then copies each scheme role
 * into a short property, once, when it is constructed.
 */
package androidx.glance.appwidget.protobuf

import X.compose
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyColumn
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor

/** A material3 colour scheme under the short names the widget reads its colours by (a = primary ... A = outline). */
class Palette(val scheme: ColorScheme) {
    /**
     * The letters follow the scheme's role order with no t, and outline comes last as A.
     */
    val a = scheme.primary
    val b = scheme.onPrimary
    val c = scheme.primaryContainer
    val d = scheme.onPrimaryContainer
    val e = scheme.inversePrimary
    val f = scheme.secondary
    val g = scheme.onSecondary
    val h = scheme.secondaryContainer
    val i = scheme.onSecondaryContainer
    val j = scheme.tertiary
    val k = scheme.onTertiary
    val l = scheme.tertiaryContainer
    val m = scheme.onTertiaryContainer
    val n = scheme.background
    val o = scheme.onBackground
    val p = scheme.surface
    val q = scheme.onSurface
    val r = scheme.surfaceVariant
    val s = scheme.onSurfaceVariant
    val u = scheme.inverseSurface
    val v = scheme.inverseOnSurface
    val w = scheme.error
    val x = scheme.onError
    val y = scheme.errorContainer
    val z = scheme.onErrorContainer
    /**
     * Without this name the getter of A would be getA, the same JVM signature as the getter of a,
     * and the class would not compile.
     */
    @get:JvmName("getOutline")
    val A = scheme.outline

    /**
     * day and night differ only in the base scheme; both seed it through seed.
     */
    companion object {
        /** The theme's colour; a team theme takes the default colour, as the app has no team colours. */
        private fun seed(theme: Theme): Color = when ((theme as? Theme.Color)?.color ?: ThemeColor.LightBlue) {
            // These are opaque ARGB literals: the leading FF is full alpha.
            ThemeColor.LightBlue -> Color(0xFF0288D1)
            ThemeColor.Blue -> Color(0xFF1565C0)
            ThemeColor.Orange -> Color(0xFFEF6C00)
            ThemeColor.Red -> Color(0xFFC62828)
            ThemeColor.Green -> Color(0xFF2E7D32)
            ThemeColor.Brown -> Color(0xFF5D4037)
            ThemeColor.Pink -> Color(0xFFD81B60)
            ThemeColor.Purple -> Color(0xFF6A1B9A)
            ThemeColor.Teal -> Color(0xFF00897B)
            ThemeColor.Gold -> Color(0xFFFFA000)
            ThemeColor.Black -> Color(0xFF212121)
        }

        /**
         * The same seed fills both roles, so ThemeColor.Red gives a light scheme whose primary and
         * secondary are both the red literal above.
         */
        fun day(theme: Theme) = Palette(lightColorScheme(primary = seed(theme), secondary = seed(theme)))

        /**
         * This is the dark counterpart with the same seed; only the unseeded roles differ, coming
         * from material3's dark defaults.
         */
        fun night(theme: Theme) = Palette(darkColorScheme(primary = seed(theme), secondary = seed(theme)))
    }
}

/** Glance's LazyColumn over [content], which adds the items to the LazyListScope it is given. */
internal fun lazyColumn(modifier: GlanceModifier, content: (kotlin.Any?) -> Unit, composer: Composer) =
    composer.compose { LazyColumn(modifier) { content.invoke(this) } }
