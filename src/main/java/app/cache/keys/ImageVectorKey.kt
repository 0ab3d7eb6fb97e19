package app.cache.keys

import w0.f_2

data class ImageVectorKey(
    val imageVector: f_2,
    val configFlags: Int,
) {
    /**
     * Prints the prefix ImageVectorEntry instead of the class name; equality still uses both
     * fields.
     */
    override fun toString(): String =
        "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
}
