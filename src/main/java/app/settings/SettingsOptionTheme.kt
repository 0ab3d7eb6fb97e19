package app.settings

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * One selectable theme entry. secondaryColor and logo are null when the theme has none.
 */
public data class SettingsOptionTheme(
    public val id: String,
    public val label: String,
    public val value: ThemeValue,
    public val color: Color,
    public val secondaryColor: Color?,
    @param:DrawableRes public val logo: Int?,
    public val selected: Boolean,
)
