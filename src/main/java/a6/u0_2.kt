package a6

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Merged helpers; g0 is OkHttp's MediaType.get, e the search icon Helpers.SearchBar builds on first use. */
object u0_2 {
    @JvmField
    var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun g0(mediaType: String): MediaType = mediaType.toMediaType()
}
