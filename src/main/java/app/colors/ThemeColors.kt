/*
 * Maps each theme colour to a fixed bar colour and to the string resource that names it. Both
 * whens are exhaustive expressions, so a new ThemeColor value will not compile until it gets a
 * branch in each.
 */
package app.colors

import androidx.compose.ui.graphics.Color
import com.selterex.domain.model.theme.ThemeColor
import com.sports.schedules.scores.baseball.mlb.R

/** The colour a theme colour paints the app's bars with. */
fun ThemeColor.getColor(): Color = when (this) {
    // These are ARGB values; the leading FF makes each colour fully opaque.
    ThemeColor.LightBlue -> Color(0xFF039BE5)
    ThemeColor.Blue -> Color(0xFF1E3A8A)
    ThemeColor.Orange -> Color(0xFFEF6C00)
    ThemeColor.Red -> Color(0xFFC62828)
    ThemeColor.Green -> Color(0xFF2E7D32)
    ThemeColor.Brown -> Color(0xFF6D4C41)
    ThemeColor.Pink -> Color(0xFFD81B60)
    ThemeColor.Purple -> Color(0xFF6A1B9A)
    ThemeColor.Teal -> Color(0xFF00897B)
    ThemeColor.Gold -> Color(0xFFC9A227)
    ThemeColor.Black -> Color(0xFF212121)
}

/**
 * Gives the string naming each colour, and its branches match getColor's one for one.
 */
fun ThemeColor.getLabelResId(): Int = when (this) {
    ThemeColor.LightBlue -> R.string.theme_light_blue
    ThemeColor.Blue -> R.string.theme_blue
    ThemeColor.Orange -> R.string.theme_orange
    ThemeColor.Red -> R.string.theme_red
    ThemeColor.Green -> R.string.theme_green
    ThemeColor.Brown -> R.string.theme_brown
    ThemeColor.Pink -> R.string.theme_pink
    ThemeColor.Purple -> R.string.theme_purple
    ThemeColor.Teal -> R.string.theme_teal
    ThemeColor.Gold -> R.string.theme_gold
    ThemeColor.Black -> R.string.theme_black
}
