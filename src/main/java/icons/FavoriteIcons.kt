/*
 * Provides the image used for the favourite star.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The favourite star's icons. */
object FavoriteIcons {
    /**
     * The filled star from Material icons.
     */
    fun selectedIcon(): ImageVector = Icons.Filled.Star
}
