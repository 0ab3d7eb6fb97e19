package app.compose

import X.compose
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.theme.ColorScheme
import kotlinx.coroutines.flow.StateFlow

// Glance's composables and the Compose calls around them, under the names the widget's
// decompiled-form content calls them by.

object Sizes {
    val none: GlanceModifier = GlanceModifier
}

object CompositionLocals {
    val colors = staticCompositionLocalOf<ColorScheme> { error("No widget colours: use ThemeProvider.apply") }
}

object ComposeHelpers {
    fun sp(value: Int): TextUnit = value.sp

    fun spacer(modifier: GlanceModifier, composer: Composer, changed: Int) = composer.compose { Spacer(modifier) }
}

object ThemeProvider {
    /** The widget's colours for [content], as GlanceTheme and as [CompositionLocals.colors]. */
    fun apply(colors: ColorScheme, content: ComposableLambda, composer: Composer, changed: Int) = composer.compose {
        CompositionLocalProvider(CompositionLocals.colors provides colors) {
            GlanceTheme(colors.providers) { content.invoke(currentComposer, 0) }
        }
    }

    fun padding(modifier: GlanceModifier, horizontal: Int, vertical: Int): GlanceModifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

object TextCardKt {
    /** Glance's Text; bit 8 of [defaults] leaves maxLines at its default. */
    fun Text(text: String, modifier: GlanceModifier, style: TextStyle, maxLines: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            androidx.glance.text.Text(text, modifier, style, if (defaults and 8 != 0) Int.MAX_VALUE else maxLines)
        }
}

fun TextSize(size: TextUnit): TextUnit = size

/** Glance's TextStyle of a colour, a size, a weight and a style; [defaults] is the caller's mask of defaulted arguments. */
fun TextStyleInfo(color: ColorProvider, fontSize: TextUnit?, fontWeight: FontWeight?, fontStyle: FontStyle?, defaults: Int) =
    TextStyle(color, fontSize, fontWeight, fontStyle)

/** The flow's value as state, recomposing the caller when it changes. */
@Suppress("UNCHECKED_CAST")
fun <T> readState(flow: StateFlow<T>, composer: Composer): State<T> {
    val read: @Composable () -> State<T> = { flow.collectAsState() }
    return (read as (Composer, Int) -> State<T>)(composer, 0)
}

fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
