@file:Suppress("DEPRECATION_ERROR") // RippleTheme/LocalRippleTheme: deprecated at error level in material-ripple 1.7

package com.selterex.app.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Whether the palette in use is the dark one. */
data class Palette(val isDark: Boolean)

/**
 * Icon tints: the favourite star (topBar/content when starred, the Unselected pair when not), the
 * ticket (contentTicket), the alarm bell (activeTint, inactiveTint, idleTopBarTint) and the hat.
 */
data class IconColors(
    val topBar: Color,
    val topBarUnselected: Color,
    val content: Color,
    val contentUnselected: Color,
    val contentTicket: Color,
    val activeTint: Color,
    val inactiveTint: Color,
    val idleTopBarTint: Color,
    val hatTint: Color,
    val palette: Palette,
)

/** Text colours as packed Color values. */
data class TextColors(val primary: Long, val secondary: Long)

/** The app's own colours, read through [LocalAppTheme]; [text] and [divider] as packed Color values. */
data class ThemeColors(
    val iconColors: IconColors,
    val text: TextColors = TextColors(Color(0xFF212121).value.toLong(), Color(0xFF757575).value.toLong()),
    val divider: Long = Color(0xFFE0E0E0).value.toLong(),
)

val LocalAppTheme = staticCompositionLocalOf {
    ThemeColors(
        IconColors(
            topBar = Color.White,
            topBarUnselected = Color.White.copy(alpha = 0.6f),
            content = Color(0xFFFFC107),
            contentUnselected = Color.Gray,
            contentTicket = Color(0xFF616161),
            activeTint = Color.White,
            inactiveTint = Color(0xFF1976D2),
            idleTopBarTint = Color.White.copy(alpha = 0.6f),
            hatTint = Color(0xFF616161),
            palette = Palette(isDark = false),
        )
    )
}

/** Ripples drawn in the content colour. */
private object AppRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = RippleTheme.defaultRippleColor(LocalContentColor.current, lightTheme = true)

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(LocalContentColor.current, lightTheme = true)
}

val LocalAppRippleTheme = staticCompositionLocalOf<RippleTheme> { AppRippleTheme }
