package a6

import android.content.Context
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Merged helpers; g0 is OkHttp's MediaType.get, h0 the application context Hilt's context module
 * provides, e the search icon Helpers.SearchBar builds on first use.
 */
object u0_2 {
    @JvmField
    var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun h0(context: Context): Context = context.applicationContext

    @JvmStatic
    fun g0(mediaType: String): MediaType = mediaType.toMediaType()
}
