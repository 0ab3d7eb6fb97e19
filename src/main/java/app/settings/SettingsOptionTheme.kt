package app.settings

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * One selectable theme entry. colorData2 and imageData are null when the theme has none.
 */
public data class SettingsOptionTheme(
    public val key: String,
    public val text: String,
    public val data: ThemeValue,
    public val colorData: Color,
    public val colorData2: Color?,
    @param:DrawableRes public val imageData: Int?,
    public val selected: Boolean,
)
