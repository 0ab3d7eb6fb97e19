/*
 * Display values for a theme. The second color and logo are null for plain color themes.
 */
package app.settings

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

public data class ThemeData(
    public val label: String,
    public val color: Color,
    public val secondaryColor: Color?,
    @param:DrawableRes public val logo: Int?,
)
