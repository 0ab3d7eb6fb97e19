package app.cache.keys

import android.content.res.Resources

/**
 * Key for [Resources.Theme] caching
 *
 * @param theme the [Resources.Theme] to reference
 * @param id    the resource ID for this [Resources.Theme]
 */
data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int,
) {
    /**
     * Prints the prefix Key instead of the class name; equality and hashing still use theme and
     * id.
     */
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
