/*
 * Combines an ImageVector with configuration flags as a data-class key that is equal only when
 * both fields match.
 */
package app.cache.keys

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorKey(
    val imageVector: ImageVector,
    val configFlags: Int,
) {
    override fun toString(): String =
        "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
}
